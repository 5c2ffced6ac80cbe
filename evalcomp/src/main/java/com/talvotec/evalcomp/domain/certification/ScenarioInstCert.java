/*
 * A certification scenario instance: it adds to the abstract scenario instance the manual user
 * validations, the user certification instances and a flag for read-only members. The getters
 * return the stored set references themselves, so a caller that changes a set changes this
 * instance.
 */
package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.instance.ScenarioInstanceAbstract;

import java.util.Set;

/**
 * ScenarioInst pour la certification
 *
 */
public class ScenarioInstCert extends ScenarioInstanceAbstract {

  /**
   * Starts true, so a new instance treats its members as read-only until it is explicitly set to
   * false.
   */
  private Boolean membersReadOnly = true;

  /**
   * Both sets start null; neither has a default collection.
   */
  Set<UserValidationInstance> userValidationInstances;

  Set<UserCertInstance> userCertInstances;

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
	 * @return the userCertInstances
	 */
  public Set<UserCertInstance> getUserCertInstances() {
    return userCertInstances;
  }

  public void setUserCertInstances(Set<UserCertInstance> userCertInstances) {
    this.userCertInstances = userCertInstances;
  }


  public Boolean getMembersReadOnly() {
    return membersReadOnly;
  }

  public void setMembersReadOnly(Boolean membersReadOnly) {
    this.membersReadOnly = membersReadOnly;
  }
}
