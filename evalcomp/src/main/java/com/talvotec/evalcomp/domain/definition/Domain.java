/*
 * A branch of the referential tree that holds direct competences and sub-domains and points to a
 * parent, which the referentiel lookup climbs.
 */
package com.talvotec.evalcomp.domain.definition;

import java.util.HashSet;
import java.util.Set;

/**
 * Les domaines sont les branches du référentiel, ils contiennent des compétences et d'autres domaines
 * 
 *
 */
public class Domain extends EvaluationObject {
  Set<Competence> competences = new HashSet<Competence>();

  Set<Domain> domains = new HashSet<Domain>();

  EvaluationObject parent;

  /**
   * Merges the direct competences with those of each sub-domain, recursively, into a new set; for
   * example, C1 here and C2 in a child give {C1, C2}. A competence reached twice appears once.
   */
  @Override
  public Set<Competence> getAllCompetences() {
    Set<Competence> sc = new HashSet<Competence>();
    sc.addAll(competences);
    for (Domain d : domains) {
      sc.addAll(d.getAllCompetences());
    }
    return sc;
  }
  
  public Set<Competence> getCompetences() {
	return competences;
  }

  @Override
  public Set<Domain> getDomains() {
    return domains;
  }

  public EvaluationObject getParent() {
    return parent;
  }
  
  /**
   * Climbs parent links up to the Referentiel; a null parent throws NullPointerException.
   */
  @Override
  public Referentiel getReferentiel() {
	  return parent.getReferentiel();
  }

  public void setCompetences(Set<Competence> competences) {
    this.competences = competences;
  }

  @Override
  public void setDomains(Set<Domain> domains) {
    this.domains = domains;
  }

  public void setParent(EvaluationObject parent) {
    this.parent = parent;
  }

}
