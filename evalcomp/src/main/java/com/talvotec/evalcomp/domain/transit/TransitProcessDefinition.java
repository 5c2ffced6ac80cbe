/*
 * Holds a process definition as a mutable bean in which every getter returns its field directly
 * and every setter assigns its argument with no check, conversion or copy. Sets passed in are
 * shared with the caller, and the only defaults are an empty property set and MODE_NONE for the
 * instantiation mode.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Role;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.Property;

import java.util.HashSet;
import java.util.Set;

/**
 * Transit form of a process definition. Identifiers and the creation date are kept as strings.
 */
public class TransitProcessDefinition extends EObject {

    Set<Activity> activities;
    String author;
    /**
     * Kept as given text and never parsed into a date.
     */
    String creationDate;
    String description;
    String id;
    String initRole;
    /**
     * The setter takes an int, so the field is never null and the int getter cannot fail on
     * unboxing.
     */
    Integer instanciationMode = EvaluationDefinition.MODE_NONE;
    String name;
    TPackageDefinition packageDefinition;
    /**
     * Only properties starts as an empty set. activities and roles stay null until their setters
     * are called.
     */
    Set<Property> properties = new HashSet<Property>();
    Set<Role> roles;
    /**
     * Set separately from id, and nothing in this class ties the two values together.
     */
    String UUID;
    String version;
    String type;

    public Set<Activity> getActivities() {
        return activities;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return this.id;
    }

    public String getInitRole() {
        return this.initRole;
    }

    public int getInstanciationMode() {
        return instanciationMode;
    }

    public String getName() {
        return this.name;
    }

    public TPackageDefinition getPackageDefinition() {
        return this.packageDefinition;
    }

    /**
     * Returns the live set, so adding to it changes this definition's properties.
     */
    public Set<Property> getProperties() {
        return properties;
    }

    public Set<Role> getRoles() {
        return roles;
    }

    public String getUUID() {
        return this.UUID;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stores the caller's set itself, so later changes made through either reference show in both.
     */
    public void setActivities(Set<Activity> sa) {
        this.activities = sa;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitRole(String initRole) {
        this.initRole = initRole;
    }

    /**
     * Autoboxes the int, and any value is accepted without a check against the mode constants.
     */
    public void setInstanciationMode(int instanciationMode) {
        this.instanciationMode = instanciationMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageDefinition(TPackageDefinition packageDefinition) {
        this.packageDefinition = packageDefinition;
    }

    /**
     * Passing null replaces the initial empty set, after which getProperties returns null.
     */
    public void setProperties(Set<Property> properties) {
        this.properties = properties;
    }

    public void setRoles(Set<Role> roles) {
        this.roles = roles;
    }

    public void setUUID(String uuid) {
        this.UUID = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    
    /**
     * Has no default, so it is null until setType is called.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
