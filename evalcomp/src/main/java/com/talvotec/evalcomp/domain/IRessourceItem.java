/*
 * Read-only view of a resource item: plugin key, path, name, type.
 */
package com.talvotec.evalcomp.domain;

public interface IRessourceItem {
	public String getPluginKey();

	public String getPath();

	public String getName();

	public String getType();
}
