package com.talvotec.evalcomp.domain.examen;

import com.gwtent.reflection.client.Reflectable;
import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.Competence;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 
 * POJO représentant question
 * 
 */
@Reflectable
public class Question extends EObject implements IExamenElement {

    /**
     * Implements IExamenElement with titre as title. Unlike Examen, it does not override equals or
     * hashCode itself.
     */
    public Question() {
    }

    /**
     * The Long id is separate from the int id_question and the String qid. Nothing here keeps them
     * in step.
     */
    Long id;

    Competence competence;

    /**
     * This is the inverse of Examen.questions. setExamens does not update the exams' lists, so
     * both sides are set separately.
     */
    Set<Examen> examens;

    /**
     * Ordered list, stored by reference. setReponses does not set Reponse.question on the
     * elements.
     */
    List<Reponse> reponses;

    /**
     * Stored by reference. The set is replaced as a whole, not merged.
     */
    Set<QuestionInstance> questionInstances;

    User owner;

    /**
     * This reference is independent of id_famille_proposee and id_famille_validee. setFamille
     * changes neither.
     */
    Famille famille;

    /**
     * Starts as false rather than null. setShared(null) can still make it null.
     */
    Boolean shared = false;

    /**
     * Starts empty rather than null, like the formulas on Examen.
     */
    String groovyScoreFormula = "";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The int fields default to 0, so an unset value reads the same as 0.
     */
    private int alinea;

    private int alineaV2;

    private String auteur;

    private String auteur_mail;

    private String certification;

    private String error;

    private String etat;

    private int id_question;

    private int id_etab;

    /**
     * The two family ids are kept side by side. Both default to 0 and are never compared here.
     */
    private int id_famille_proposee;

    private int id_famille_validee;

    private String langue;

    private String positionnement;

    /**
     * A plain String. Reponse.qid is a separate field that nothing here ties to this value.
     */
    private String qid;

    private String referentielc2I;

    private String referentielc2IV2;

    /**
     * Dates are stored and returned by reference, so mutating a returned Date changes this
     * question.
     */
    private Date ts_datecreation;

    private Date ts_dateenvoi;

    private Date ts_datemodification;

    private Date ts_dateutilisation;

    private String tags;

    private String titre;

    public Competence getCompetence() {
        return competence;
    }

    public void setCompetence(Competence competence) {
        this.competence = competence;
    }

    public Set<Examen> getExamens() {
        return examens;
    }

    public void setExamens(Set<Examen> examens) {
        this.examens = examens;
    }

    public List<Reponse> getReponses() {
        return reponses;
    }

    public void setReponses(List<Reponse> reponses) {
        this.reponses = reponses;
    }

    public Set<QuestionInstance> getQuestionInstances() {
        return questionInstances;
    }

    public void setQuestionInstances(Set<QuestionInstance> questionInstances) {
        this.questionInstances = questionInstances;
    }

    /**
     * @return the alinea
     */
    public int getAlinea() {
        return alinea;
    }

    /**
     * @param alinea : the alinea to set
     */
    public void setAlinea(int alinea) {
        this.alinea = alinea;
    }

    /**
     * @return the alineaV2
     */
    public int getAlineaV2() {
        return alineaV2;
    }

    /**
     * @param alineaV2 : the alineaV2 to set
     */
    public void setAlineaV2(int alineaV2) {
        this.alineaV2 = alineaV2;
    }

    /**
     * @return the auteur
     */
    public String getAuteur() {
        return auteur;
    }

    /**
     * @param auteur : the auteur to set
     */
    public void setAuteur(String auteur) {
        this.auteur = auteur;
    }

    /**
     * @return the auteur_mail
     */
    public String getAuteur_mail() {
        return auteur_mail;
    }

    /**
     * @param auteur_mail : the auteur_mail to set
     */
    public void setAuteur_mail(String auteur_mail) {
        this.auteur_mail = auteur_mail;
    }

    /**
     * @return the certification
     */
    public String getCertification() {
        return certification;
    }

    /**
     * @param certification : the certification to set
     */
    public void setCertification(String certification) {
        this.certification = certification;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error : the error to set
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return the etat
     */
    public String getEtat() {
        return etat;
    }

    /**
     * @param etat : the etat to set
     */
    public void setEtat(String etat) {
        this.etat = etat;
    }

    /**
     * @return the id_question
     */
    public int getId_question() {
        return id_question;
    }

    /**
     * @param id_question :
     *                    the id_question to set
     */
    public void setId_question(int id_question) {
        this.id_question = id_question;
    }

    /**
     * @return the id_etab
     */
    public int getId_etab() {
        return id_etab;
    }

    /**
     * @param id_etab : the id_etab to set
     */
    public void setId_etab(int id_etab) {
        this.id_etab = id_etab;
    }

    /**
     * @return the id_famille_proposee
     */
    public int getId_famille_proposee() {
        return id_famille_proposee;
    }

    /**
     * @param id_famille_proposee :
     *                            the id_famille_proposee to set
     */
    public void setId_famille_proposee(int id_famille_proposee) {
        this.id_famille_proposee = id_famille_proposee;
    }

    /**
     * @return the id_famille_validee
     */
    public int getId_famille_validee() {
        return id_famille_validee;
    }

    /**
     * @param id_famille_validee :
     *                           the id_famille_validee to set
     */
    public void setId_famille_validee(int id_famille_validee) {
        this.id_famille_validee = id_famille_validee;
    }

    /**
     * @return the langue
     */
    public String getLangue() {
        return langue;
    }

    /**
     * @param langue : the langue to set
     */
    public void setLangue(String langue) {
        this.langue = langue;
    }

    /**
     * @return the positionnement
     */
    public String getPositionnement() {
        return positionnement;
    }

    /**
     * @param positionnement :
     *                       the positionnement to set
     */
    public void setPositionnement(String positionnement) {
        this.positionnement = positionnement;
    }

    /**
     * @return the qid
     */
    public String getQid() {
        return qid;
    }

    /**
     * @param qid : the qid to set
     */
    public void setQid(String qid) {
        this.qid = qid;
    }

    /**
     * @return the referentielc2I
     */
    public String getReferentielc2I() {
        return referentielc2I;
    }

    /**
     * @param referentielc2I :
     *                       the referentielc2I to set
     */
    public void setReferentielc2I(String referentielc2i) {
        // The parameter differs from the field only in case, so the plain name refers to the
        // field.
        referentielc2I = referentielc2i;
    }

    /**
     * @return the referentielc2IV2
     */
    public String getReferentielc2IV2() {
        return referentielc2IV2;
    }

    /**
     * @param referentielc2Iv2 :
     *                         the referentielc2IV2 to set
     */
    public void setReferentielc2IV2(String referentielc2iv2) {
        referentielc2IV2 = referentielc2iv2;
    }

    /**
     * @return the tags
     */
    public String getTags() {
        return tags;
    }

    /**
     * @param tags : the tags to set
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * @return the titre
     */
    public String getTitre() {
        return titre;
    }

    /**
     * @param titre : the titre to set
     */
    public void setTitre(String titre) {
        this.titre = titre;
    }

    /**
     * @return the ts_datecreation
     */
    public Date getTs_datecreation() {
        return ts_datecreation;
    }

    /**
     * @param ts_datecreation :
     *                        the ts_datecreation to set
     */
    public void setTs_datecreation(Date ts_datecreation) {
        this.ts_datecreation = ts_datecreation;
    }

    /**
     * @return the ts_dateenvoi
     */
    public Date getTs_dateenvoi() {
        return ts_dateenvoi;
    }

    /**
     * @param ts_dateenvoi : the ts_dateenvoi to set
     */
    public void setTs_dateenvoi(Date ts_dateenvoi) {
        this.ts_dateenvoi = ts_dateenvoi;
    }

    /**
     * @return the ts_datemodification
     */
    public Date getTs_datemodification() {
        return ts_datemodification;
    }

    /**
     * @param ts_datemodification :
     *                            the ts_datemodification to set
     */
    public void setTs_datemodification(Date ts_datemodification) {
        this.ts_datemodification = ts_datemodification;
    }

    /**
     * @return the ts_dateutilisation
     */
    public Date getTs_dateutilisation() {
        return ts_dateutilisation;
    }

    /**
     * @param ts_dateutilisation :
     *                           the ts_dateutilisation to set
     */
    public void setTs_dateutilisation(Date ts_dateutilisation) {
        this.ts_dateutilisation = ts_dateutilisation;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public Famille getFamille() {
        return famille;
    }

    public void setFamille(Famille famille) {
        this.famille = famille;
    }

    /**
     * The title is titre, which is null until set.
     */
    @Override
    public String getTitle() {
        return this.getTitre();
    }

    /**
     * @return the shared
     */
    public Boolean getShared() {
        return shared;
    }

    /**
     * @param shared : the shared to set
     */
    public void setShared(Boolean shared) {
        this.shared = shared;
    }

    public String getGroovyScoreFormula() {
        return groovyScoreFormula;
    }

    public void setGroovyScoreFormula(String groovyScoreFormula) {
        this.groovyScoreFormula = groovyScoreFormula;
    }

}
