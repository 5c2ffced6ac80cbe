package com.talvotec.evalcomp.domain.examen;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.definition.Competence;

import java.util.Date;
import java.util.Set;

/**
 * 
 * POJO représentant famille
 * 
 */
public class Famille extends EObject {

    /**
     * The Long id is separate from the int idf. Nothing here keeps the two in step.
     */
    private Long id;

    /**
     * Stored by reference. setQuestions does not set Question.famille on the elements, so both
     * sides are set separately.
     */
    Set<Question> questions;

    /**
     * setCompetence does not touch the competence of the questions in this family. Each question
     * holds its own.
     */
    Competence competence;

    public Famille() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * alinea and alineaV2, like referentielc2I and referentielc2IV2, are independent fields;
     * setting one never changes the other. As ints, both read 0 when unset.
     */
    private int alinea;

    private int alineaV2;


    private String auteur;

    private String auteur_mail;

    private String commentaires;

    private String error;

    private String famille;

    /**
     * An int, so it reads 0 when never set, the same as a real 0.
     */
    private int idf;

    private String mots_clesf;

    private String referentielc2I;

    private String referentielc2IV2;

    /**
     * Dates are stored and returned by reference. Mutating a returned Date changes this object.
     */
    private Date ts_datecreation;

    private Date ts_dateutilisation;

    private String tags;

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
     * @return the commentaires
     */
    public String getCommentaires() {
        return commentaires;
    }

    /**
     * @param commentaires : the commentaires to set
     */
    public void setCommentaires(String commentaires) {
        this.commentaires = commentaires;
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
     * @return the famille
     */
    public String getFamille() {
        return famille;
    }

    /**
     * @param famille : the famille to set
     */
    public void setFamille(String famille) {
        this.famille = famille;
    }

    /**
     * @return the idf
     */
    public int getIdf() {
        return idf;
    }

    /**
     * @param idf : the idf to set
     */
    public void setIdf(int idf) {
        this.idf = idf;
    }

    /**
     * @return the mots_clesf
     */
    public String getMots_clesf() {
        return mots_clesf;
    }

    /**
     * @param mots_clesf : the mots_clesf to set
     */
    public void setMots_clesf(String mots_clesf) {
        this.mots_clesf = mots_clesf;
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
        // The parameter name differs from the field only in case, so no "this" is needed.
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
     * @return the competence
     */
    public Competence getCompetence() {
        return competence;
    }

    public void setCompetence(Competence competence) {
        this.competence = competence;
    }

    public Set<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(Set<Question> questions) {
        this.questions = questions;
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

}
