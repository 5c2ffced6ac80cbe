/*
 * Records one manual validation of a user against an EvaluationObject: the owner, the officer who
 * validated, the date, the certification scenario instance it belongs to, whether it is acquired,
 * and a motivation. The state field holds one of the Integer codes declared at the bottom, but
 * setState does not check the value, so any Integer, or null, can be stored.
 */
package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;

import java.util.Date;

/**
 * Cette classe contient l information de l utilisateur manuellement validé
 *
 */
public class UserValidationInstance extends EObject {
  Long id;

  Date validationDate;

  /**
   * Expected to be WAIT=1, DONE=2, DELETE=3 or INPROGRESS=4; both sides are Integer objects, so
   * compare them with equals.
   */
  Integer state;

  EvaluationObject evaluationObject;

  User owner;

  User officer;

  ScenarioInstCert scenarioInstCert;

  /**
   * Defaults to false rather than null, so a new instance reads as not acquired.
   */
  Boolean acquired = false;
  
  String motivation;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Date getValidationDate() {
    return validationDate;
  }

  public void setValidationDate(Date validationDate) {
    this.validationDate = validationDate;
  }

  public Integer getState() {
    return state;
  }

  public void setState(Integer state) {
    this.state = state;
  }

  public EvaluationObject getEvaluationObject() {
    return evaluationObject;
  }

  public void setEvaluationObject(EvaluationObject evaluationObject) {
    this.evaluationObject = evaluationObject;
  }

  public User getOwner() {
    return owner;
  }

  public void setOwner(User owner) {
    this.owner = owner;
  }

  public User getOfficer() {
    return officer;
  }

  public void setOfficer(User officer) {
    this.officer = officer;
  }

  public ScenarioInstCert getScenarioInstCert() {
    return scenarioInstCert;
  }

  public void setScenarioInstCert(ScenarioInstCert scenarioInstCert) {
    this.scenarioInstCert = scenarioInstCert;
  }

  public Boolean getAcquired() {
    return acquired;
  }

  public void setAcquired(Boolean acquired) {
    this.acquired = acquired;
  }

  /**
   * Covers every field except motivation; the linked objects are joined through string
   * concatenation, which prints null for an unset link.
   */
  @Override
  public String toString() {
    return "UserValidationInstance [id=" + id + ", validationDate=" + validationDate + ", state=" + state
        + ", evaluationObject=" + evaluationObject + ", owner=" + owner + ", officer=" + officer + ", scenarioInstCert="
        + scenarioInstCert + ", acquired=" + acquired + "]";
  }

  public String getMotivation() {
    return motivation;
  }

  public void setMotivation(String motivation) {
    this.motivation = motivation;
  }

  
  /**
   * Status codes stored in state; the values are distinct, from 1 to 4.
   */
  public static final Integer WAIT         = 1;

  public static final Integer DONE         = 2;

  public static final Integer DELETE       = 3;

  public static final Integer INPROGRESS   = 4;


}
