/*
 * Builds a TreeDataModel once, when the bean is made, over three top items: two groups whose items
 * become child rows and a plain item with none. The example pages read this model through
 * getModel.
 */
package example;

import javax.faces.model.SelectItem;
import javax.faces.model.SelectItemGroup;

import org.lorrador.jsf.model.SelectItemTreeInfo;
import org.lorrador.jsf.model.TreeDataModel;

/**
 * Request-scoped bean holding a two-level tree of select items for the dataList example page.
 */
public class TreeBean {

    private final TreeDataModel model;

    public TreeBean() {
        SelectItemGroup fruit = new SelectItemGroup("Fruit");
        fruit.setSelectItems(new SelectItem[] {new SelectItem("apple", "Apple"), new SelectItem("pear", "Pear")});
        SelectItemGroup vegetable = new SelectItemGroup("Vegetable");
        vegetable.setSelectItems(new SelectItem[] {new SelectItem("carrot", "Carrot")});
        // The array order is the row order, so Fruit with Apple and Pear comes first, then
        // Vegetable with Carrot, then Bread.
        this.model = new TreeDataModel(new TreeDataModel.Root(new SelectItemTreeInfo(),
            new SelectItem[] {fruit, vegetable, new SelectItem("bread", "Bread")}));
    }

    public TreeDataModel getModel() {
        return this.model;
    }

}
