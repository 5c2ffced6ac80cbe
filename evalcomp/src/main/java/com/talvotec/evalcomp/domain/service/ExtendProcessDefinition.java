/*
 * Describes a process definition by a description with its i18n string, a set of roles and a set
 * of ExtendActivity entries, which two lookups scan by id. The activities set starts null, so
 * setActivities must run before either lookup.
 */
package com.talvotec.evalcomp.domain.service;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.Role;

import java.util.Set;

public class ExtendProcessDefinition extends EObject {
  String description;
  String descriptioni18n; // i18n key for the translation of the description
  Set<ExtendActivity> activities;
  Set<Role> roles;

  public ExtendProcessDefinition() {
    super();
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String _description) {
    description = _description;
  }

  public Set<ExtendActivity> getActivities() {
    return activities;
  }

  public void setActivities(Set<ExtendActivity> _activities) {
    activities = _activities;
  }

  /**
   * Returns the service of the first entry whose id equals the argument, or null if none does. A
   * match that has no service also gives null.
   */
  public Service getServiceByActivityId(String id) {
    Service service = null;
    for (ExtendActivity ea : activities) {
      if (ea.getId().equals(id)) {
        service = ea.getService();
        break;
      }
    }
    return service;
  }

  /**
   * Same scan as getServiceByActivityId, but returns the matching entry itself, or null when no id
   * matches.
   */
  public ExtendActivity getExtActivityByActivityId(String id) {
    ExtendActivity exta = null;
    for (ExtendActivity ea : activities) {
      if (ea.getId().equals(id)) {
        exta = ea;
        break;
      }
    }
    return exta;
    
  }
  
  public String getDescriptioni18n() {
    return descriptioni18n;
  }

  public void setDescriptioni18n(String _descriptioni18n) {
    descriptioni18n = _descriptioni18n;
  }

  public Set<Role> getRoles() {
    return roles;
  }

  public void setRoles(Set<Role> roles) {
    this.roles = roles;
  }

}
