/*
 * Holds the descriptive metadata of a package definition: author, description, name, UUID,
 * version, xpdlVersion, and its creation and deployment dates, each stored and returned as given.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.util.Date;

public class TPackageDefinition extends EObject{
	
	String author;
	/**
	 * Kept as a String while deployedDate is a Date; no parsing or conversion happens between
	 * them.
	 */
	String creationDate;
	Date deployedDate ;
	String description ;
	String name ;
	String UUID ;
	String version;
	String xpdlVersion;

	public String getAuthor() {
		return author;
	}
	
	public String getCreationDate() {
		return creationDate;
	}
	public Date getDeployedDate() {
		return deployedDate;
	}
	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}
	public String getUUID() {
		return UUID;
	}
	
	public String getVersion() {
		return version;
	}
	public String getXpdlVersion() {
		return xpdlVersion;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public void setDeployedDate(Date deployedDate) {
		this.deployedDate = deployedDate;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The parameter is named uuid, so the field UUID is assigned without this and is not shadowed.
	 */
	public void setUUID(String uuid) {
		UUID = uuid;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	public void setXpdlVersion(String xpdlVersion) {
		this.xpdlVersion = xpdlVersion;
	}
	
	

}
