/*
 * Identifies an evaluation definition by id, with a name and an int state; equals and hashCode use
 * the id alone.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

public class TEvaluationDefinitionState extends EObject{
	Long id;
	String name;
	int state;

	/**
	 * Any failure, whether a foreign type or a null id on either side, yields false; two objects
	 * with id 5 are equal whatever their names.
	 */
	@Override
	public boolean equals(Object obj) {
		try{
			TEvaluationDefinitionState o =(TEvaluationDefinitionState)obj;
			return (this.getId().equals(o.getId()));
		}catch(Exception e){
			return false;
		}
	}
	
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getState() {
		return state;
	}
	/**
	 * Throws NullPointerException when id is null, so the id must be set before use as a hash key.
	 */
	@Override
	public int hashCode() {
		
		return getId().intValue();
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setState(int state) {
		this.state = state;
	}
	
}
