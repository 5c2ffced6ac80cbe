/*
 * Base class for the nodes of an evaluation referential; Domain and Competence extend it. It holds
 * identity and descriptive text fields, plus three link collections marked with Gilead's
 * @ServerOnly. Tree behaviour is given as hooks: getReferentiel, getDomains and getAllCompetences
 * return null here, and setDomains does nothing. Each subclass overrides the hooks it supports, so
 * callers working with a plain instance must handle null.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.Affectation;
import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.certification.UserValidationInstance;

import java.util.Set;

import net.sf.gilead.annotations.ServerOnly;

public class EvaluationObject extends EObject {

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getIdRef() {
    return idRef;
  }

  public void setIdRef(Long idRef) {
    this.idRef = idRef;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
  
  /**
   * @return the version
   */
  public String getVersion() {
    return version;
  }
  
  /**
   * @param version the version to set
   */
  public void setVersion(String version) {
    this.version = version;
  }
  
  /**
   * @return the dateVersion
   */
  public String getDateVersion() {
    return dateVersion;
  }
  
  /**
   * @param dateVersion the dateVersion to set
   */
  public void setDateVersion(String dateVersion) {
    this.dateVersion = dateVersion;
  }
  
  /**
   * @return the reference
   */
  public String getReference() {
    return reference;
  }
  
  /**
   * @param reference the reference to set
   */
  public void setReference(String reference) {
    this.reference = reference;
  }
  
  
  /**
   * @return the descriptionLong
   */
  public String getDescriptionLong() {
    return descriptionLong;
  }
  
  /**
   * @param descriptionLong the descriptionLong to set
   */
  public void setDescriptionLong(String descriptionLong) {
    this.descriptionLong = descriptionLong;
  }

  /**
   * @return the userValidationInstances
   */
  public Set<UserValidationInstance> getUserValidationInstances() {
    return userValidationInstances;
  }

  public void setUserValidationInstances(
      Set<UserValidationInstance> userValidationInstances) {
    this.userValidationInstances = userValidationInstances;
  }

  /**
	 * @return the evaluationSubjects
	 */
  public Set<EvaluationSubject> getEvaluationSubjects() {
    return evaluationSubjects;
  }

  public void setEvaluationSubjects(Set<EvaluationSubject> evaluationSubjects) {
    this.evaluationSubjects = evaluationSubjects;
  }

  /**
   * Returns null here; Competence and Domain override it to reach their referentiel.
   */
  public Referentiel getReferentiel() {
	  return null;
  }

  public Set<Affectation> getAffectations() {
    return affectations;
  }
  public void setAffectations(Set<Affectation> affectations) {
    this.affectations = affectations;
  }
  
  /**
   * A no-op base pair: Domain overrides both methods. Competence keeps them, so for a competence
   * getDomains returns null and setDomains discards its argument.
   */
  public Set<Domain> getDomains() {
      return null;
  }
  public void setDomains(Set<Domain> sdoms) {
     
  }
  /**
   * Returns null here; Domain and Competence override it with a set that is never null.
   */
  public Set<Competence> getAllCompetences() {
      return null;
  }
  

  /**
   * The three collections are not initialised, so their getters return null until a setter is
   * called.
   */
  @ServerOnly
  Set<UserValidationInstance> userValidationInstances;

  @ServerOnly
  Set<EvaluationSubject> evaluationSubjects;

  @ServerOnly
  Set<Affectation> affectations;
  
  Long id;

  Long idRef;

  String description;
  
  String descriptionLong;

  String name;
  
  /**
   * version and dateVersion are free-form Strings; nothing here parses them or checks them as
   * dates.
   */
  String version;
  String dateVersion;
  String reference;

}
