/*
 * Holds one activity: its id, name, description and UUID, a list of transitions, the linked
 * ExtendActivity, candidate and role names, properties and a ready date. The transitions list can
 * be grown with addTransition and searched by id with getTransition. Every other member simply
 * stores and returns a reference.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.definition.Property;
import com.talvotec.evalcomp.domain.service.ExtendActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class Activity extends EObject {
  String description;
  String id;
  String name;
  /**
   * Starts as an empty list so addTransition works before any setTransitions call.
   */
  List<Transition> transitions = new ArrayList<Transition>();
  String UUID;
  ExtendActivity extActivity;
  Set<String> taskCandidates;
  /**
   * Stays null until setReadyDate is called; nothing in this class sets it.
   */
  Date readyDate = null;

  private Set<Property> properties;

  private Set<String> roleNamePerformers;

  public Set<String> getRoleNamePerformers() {
    return roleNamePerformers;
  }

  public void setRoleNamePerformers(Set<String> roleNamePerformer) {
    this.roleNamePerformers = roleNamePerformer;
  }

  public void addTransition(Transition t) {
    transitions.add(t);
  }

  public String getDescription() {
    return description;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }


  /**
   * Walks the list in order and returns the first transition whose id equals the argument, so with
   * duplicate ids the earliest one added wins. Returns null if none matches.
   */
  public Transition getTransition(String id) {
    for (Transition t : transitions) {
      if (t.getId().equals(id))
        return t;
    }
    return null;
  }

  public List<Transition> getTransitions() {
    return transitions;
  }

  public String getUUID() {
    return UUID;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Replaces the list itself, so later addTransition calls add to the caller's list. Passing null
   * makes addTransition and getTransition throw.
   */
  public void setTransitions(List<Transition> transitions) {
    this.transitions = transitions;
  }

  public void setUUID(String uuid) {
    UUID = uuid;
  }

  public ExtendActivity getExtActivity() {
    return extActivity;
  }

  public void setExtActivity(ExtendActivity extActivity) {
    this.extActivity = extActivity;
  }

  public Set<String> getTaskCandidates() {
    return taskCandidates;
  }

  public void setTaskCandidates(Set<String> candidates) {
    this.taskCandidates = candidates;
  }

  public Set<Property> getProperties() {
    return properties;
  }

  public void setProperties(Set<Property> sp) {
    this.properties = sp;
  }

  public Date getReadyDate() {
    return readyDate;
  }

  public void setReadyDate(Date readyDate) {
    this.readyDate = readyDate;
  }



}
