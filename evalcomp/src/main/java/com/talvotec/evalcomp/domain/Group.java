package com.talvotec.evalcomp.domain;

import java.util.HashSet;
import java.util.Set;

/**
 * Entity for a set of users. Its uid is what Entity.equals compares against other groups.
 */
public class Group extends Entity {
	String uid;
	Set<User> users = new HashSet<>();

	@Override
	public String getUid() {
		return uid;
	}

	/**
	 * Returns the live set of the group's members.
	 */
	@Override
	public Set<User> getUsers() {
		return users;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsers(Set<User> users) {
		this.users = users;
	}
}
