/*
 * Bundles a list of EObjects with an int total.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.util.List;

public class TListEObject extends EObject{
	
	/**
	 * Stored separately and never derived from the list, so it can differ from
	 * listOfEObjects.size(); the list itself is null until set.
	 */
	private int total;
	private List<EObject> listOfEObjects;
	
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public List<EObject> getListOfEObjects() {
		return listOfEObjects;
	}
	public void setListOfEObjects(List<EObject> listOfEObjects) {
		this.listOfEObjects = listOfEObjects;
	}
	

}
