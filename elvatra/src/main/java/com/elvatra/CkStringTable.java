/*
 * Wraps a native list of strings that actions fill with results.
 */
package com.elvatra;

public class CkStringTable {
	/**
	 * Ownership flag checked by delete before it frees the native table.
	 */
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected CkStringTable(long cPtr, boolean bMemoryOwn) {
		swigCMemOwn = bMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CkStringTable obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	}

	/**
	 * Leaves the address at 0 whether or not it freed anything, so later calls do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				chilkatJNI.delete_CkStringTable(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public CkStringTable() {
		this(chilkatJNI.new_CkStringTable(), true);
	}

	/**
	 * Number of strings the last filling call stored; tests index from 0 up to this value minus 1.
	 */
	public int get_Count() {
		return chilkatJNI.CkStringTable_get_Count(swigCPtr, this);
	}

	/**
	 * Returns the entry at the zero-based index, as in stringAt(1) for the second model name.
	 */
	public String stringAt(int index) {
		return chilkatJNI.CkStringTable_stringAt(swigCPtr, this, index);
	}

}
