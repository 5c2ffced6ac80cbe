/*
 * Base resource bean implementing IRessourceItem. It holds name, path, plugin key, type,
 * description and an owning user, all with plain accessors.
 */
package com.talvotec.evalcomp.domain;

public class RessourceAbstract extends EObject implements IRessourceItem {
	Long id;
	String name;
	User owner;
	String path;
	String pluginKey;
	/**
	 * getType reports this default until setType replaces it.
	 */
	String type = "ressource";
	/**
	 * RessourceDefinition declares its own description field with overriding accessors, so on
	 * definitions this field is not the one those accessors use.
	 */
	String description;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public User getOwner() {
		return owner;
	}

	public String getPath() {
		return path;
	}

	public String getPluginKey() {
		return pluginKey;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwner(User owner) {
		this.owner = owner;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPluginKey(String pluginKey) {
		this.pluginKey = pluginKey;
	}

	public String getType() {
		return type;
	}

	public void setType(String typ) {
		this.type = typ;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
