/*
 * A leaf of the evaluation-object tree: it belongs to one Domain, holds questions and familles,
 * and for getAllCompetences gives a set containing only itself.
 */
package com.talvotec.evalcomp.domain.definition;

import com.talvotec.evalcomp.domain.examen.Famille;
import com.talvotec.evalcomp.domain.examen.Question;

import java.util.HashSet;
import java.util.Set;

/**
 * Une competence est un EvaluationObject, il peut y avoir plusieurs type d evaluationObject
 */
public class Competence extends EvaluationObject {
  Domain domain;

  boolean required = false;

  Set<Question> questions;

  Set<Famille> familles;

  /**
   * Builds a new one-element set on each call, so a caller may add to the result without changing
   * this competence.
   */
  @Override
  public Set<Competence> getAllCompetences() {
    Set<Competence> sc = new HashSet<Competence>();
    sc.add(this);
    return sc;
  }

  public Domain getDomain() {
    return domain;
  }
  
  /**
   * Delegates to the owning domain, so it throws NullPointerException while domain is unset.
   */
  @Override
  public Referentiel getReferentiel() {
	  return domain.getReferentiel();
  }

  public boolean getRequired() {
    return required;
  }

  public void setDomain(Domain dom) {
    this.domain = dom;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }


  public Set<Question> getQuestions() {
    return questions;
  }

  public void setQuestions(Set<Question> questions) {
    this.questions = questions;
  }

  public Set<Famille> getFamilles() {
    return familles;
  }

  public void setFamilles(Set<Famille> familles) {
    this.familles = familles;
  }
}
