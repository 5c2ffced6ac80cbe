package com.talvotec.evalcomp.domain;

/**
 * A named role, such as ROLE_MANAGER or Evaluateurs, that an affectation gives to an entity.
 */
public class Role extends EObject {
	Long id;
	String name;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
