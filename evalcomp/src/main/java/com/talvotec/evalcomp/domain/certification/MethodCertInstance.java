package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.plan.PlanComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe gérant une instance de certification
 * Liée au plan et à la MethodCert
 *
 */
public class MethodCertInstance extends EObject {

  // Identifiant d'une liaison (instance <--> certification)
  Long id;

  // Association avec l'instance de plan
  PlanComponent planComponent;

  // Paramètres applicables à cette instance de certification
  // Ce paramètre peut être vide. 
  Map<String, Integer> methodCertInstanceParameters = new HashMap<String, Integer>();

  // Lien vers la méthode de certification
  MethodCert methodCert;

  /**
	 * @return the id
	 */
  public Long getId() {
    return id;
  }

  /**
	 * @param id the id to set
	 */
  public void setId(Long id) {
    this.id = id;
  }

  /**
	 * @return the planComponent
	 */
  public PlanComponent getPlanComponent() {
    return planComponent;
  }

  public void setPlanComponent(PlanComponent planComponent) {
    this.planComponent = planComponent;
  }

  /**
	 * @return the methodCert
	 */
  public MethodCert getMethodCert() {
    return methodCert;
  }

  /**
	 * @param methodCert the methodCert to set
	 */
  public void setMethodCert(MethodCert methodCert) {
    this.methodCert = methodCert;
  }

  /**
   * Returns the live map, not a copy, so changes made by callers change this instance's
   * parameters.
   */
  public Map<String, Integer> getMethodCertInstanceParameters() {
    return methodCertInstanceParameters;
  }

  /**
   * The map is stored as given, and null replaces the empty default, so readers of the getter must
   * then handle null.
   */
  public void setMethodCertInstanceParameters(Map<String, Integer> methodCertInstanceParameters) {
    this.methodCertInstanceParameters = methodCertInstanceParameters;
  }

}
