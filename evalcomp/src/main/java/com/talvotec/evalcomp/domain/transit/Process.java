/*
 * Holds a process's id, type, SIID, activities and properties, and looks properties up by name or
 * by type family. Both sets start empty, so the lookups work before any setter is called.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.definition.Property;

import java.util.HashSet;
import java.util.Set;

public class Process extends EObject {
  Set<Activity> activities = new HashSet<Activity>();
  String id;
  Set<Property> properties = new HashSet<Property>();

  Long SIID;
  String type;

  public Process() {}

  public Set<Activity> getActivities() {
    return activities;
  }

  public String getId() {
    return id;
  }

  public Set<Property> getProperties() {
    return properties;
  }

  // properties whose type is the given one or starts with "<type>-"
  public Set<Property> getPropertiesByType(String type) {
    // For type "doc", a property typed "doc" or "doc-pdf" is kept but "docx" is not, since the
    // prefix test includes the dash.
    Set<Property> sp = new HashSet<Property>();
    for (Property p : properties) {
      if (p.getType().equals(type) || p.getType().startsWith(type + "-"))
        sp.add(p);
    }
    return sp;
  }

  public Long getSIID() {
    return SIID;
  }

  public void setActivities(Set<Activity> activities) {
    this.activities = activities;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setProperties(Set<Property> spp) {
    this.properties = spp;
  }

  public void setSIID(Long siid) {
    this.SIID = siid;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Returns the first property whose name matches, or null. The default set is a HashSet, so if
   * two properties share a name, which one comes back is not fixed.
   */
  public Property getPropertyByName(String name) {
    for (Property p : properties) {
      if (p.getName().equals(name))
        return p;
    }
    return null;

  }

}
