/*
 * Holds a mutable flat index and nesting level that a tree walk advances in place; the list
 * renderer shares one instance across its recursive calls, bumping the index once per item and
 * raising and lowering the level around each child group.
 */
package org.lorrador.jsf;

public class Position {

    private int index;
    private int level;

    public Position() {
        this(0, 0);
    }
    public Position(int index, int level) {
        this.index = index;
        this.level = level;
    }

    public int getIndex() {
        return this.index;
    }
    public int getLevel() {
        return this.level;
    }

    public void incrementIndex() {
        ++index;
    }
    public void incrementLevel() {
        ++level;
    }
    public void decrementLevel() {
        --level;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Position)) {
            return false;
        }
        Position position = (Position)o;
        if (index != position.index) {
            return false;
        } else if (level != position.level) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        result = index;
        // Both fields feed the hash, matching equals; for example index 2 and level 1 give 31 * 2
        // + 1 = 63.
        result = 31 * result + level;
        return result;
    }

    public String toString() {
        return new StringBuffer()
            .append(getClass().getName())
            .append("[index=")
            .append(this.index)
            .append(", level=")
            .append(this.level)
            .append("]")
            .toString();
    }
}
