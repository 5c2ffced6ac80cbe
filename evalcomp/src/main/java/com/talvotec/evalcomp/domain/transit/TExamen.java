/*
 * Wraps an Examen together with a set of related Long ids, with no logic beyond storing and
 * returning them.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.examen.Examen;

import java.util.HashSet;
import java.util.Set;

public class TExamen extends EObject{
	
	Examen examen;
	/**
	 * Starts as an empty HashSet in both constructors, so ids can be added without calling the
	 * setter first; a repeated id is kept once.
	 */
	Set<Long> relatedRefIds=new HashSet<Long>();
	/**
	 * Leaves examen null until setExamen.
	 */
	public TExamen (){
		
	}

	public TExamen(Examen examen){
		this.examen = examen;
	}
	public Set<Long> getRelatedRefIds() {
		return relatedRefIds;
	}

	public void setRelatedRefIds(Set<Long> relatedRefIds) {
		this.relatedRefIds = relatedRefIds;
	}

	

	public Examen getExamen() {
		return examen;
	}

	public void setExamen(Examen examen) {
		this.examen = examen;
	}
	
	
}
