/*
 * A certification resource: it extends the shared resource base with one link to a
 * UserCertInstance, which is stored and returned as given, with no null check.
 */
package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.RessourceAbstract;

/**
 * Ressource gérée par l'application de certification
 *
 */
public class RessourceCert extends RessourceAbstract {

  UserCertInstance userCertInstance;

  public UserCertInstance getUserCertInstance() {
    return userCertInstance;
  }

  public void setUserCertInstance(UserCertInstance userCertInstance) {
    this.userCertInstance = userCertInstance;
  }


}
