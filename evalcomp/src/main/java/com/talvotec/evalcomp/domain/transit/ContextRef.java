/*
 * Ties a TPlan to a map of Session objects keyed by Long; the map starts empty and can be replaced
 * wholesale.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ContextRef extends EObject {

  private TPlan plan;
  Map<Long, Session> sessions = new HashMap<Long, Session>();

  public TPlan getPlan() {
    return plan;
  }

  public void setPlan(TPlan spp) {
    this.plan = spp;
  }

  public Map<Long, Session> getSessions() {
    return sessions;
  }

  public void setSessions(Map<Long, Session> s) {
    sessions = s;
  }

  /**
   * Returns the map's live values view, not a copy, so removals made through it change sessions.
   */
  public Collection<Session> getValues() {
    return sessions.values();
  }

}
