package com.talvotec.evalcomp.domain.examen;

import com.gwtent.reflection.client.Reflectable;
import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.User;

import java.util.Date;
import java.util.List;
import java.util.Set;

@Reflectable
public class Examen extends EObject implements IExamenElement {

    public Examen() {
    }

    /**
     * Identity key read by equals and hashCode. Change it only before the instance goes into a
     * hashed collection, or it can no longer be found there.
     */
    Long id;

    /**
     * Stored by reference. setExamenDefs does not set ExamenDef.examen on the elements, so both
     * sides must be set separately.
     */
    Set<ExamenDef> examenDefs;

    /**
     * Ordered list, kept apart from Question.examens. setQuestions updates only this side of the
     * link.
     */
    List<Question> questions;

    User owner;

    /**
     * Starts as false rather than null, so a new exam reports not shared. setShared(null) can
     * still make it null.
     */
    Boolean shared = false;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The three formula strings start empty rather than null. Only a setter passing null makes
     * them null.
     */
    String groovyScoreFormula = "";

    String groovyScoreFormulaCompetence = "";

    String groovyScoreFormulaDomain = "";

    /**
     * @return the questions
     */
    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * @param questions :
     *                  the questions to set
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * This Boolean starts as null, unlike shared, as do correction, envoi_resultat and verouille.
     * Unboxing one before its setter runs throws NullPointerException.
     */
    private Boolean affiche_chrono;

    private String auteur;

    private String auteur_mail;

    private String certification;

    private Boolean correction;

    private String eid;

    private Boolean envoi_resultat;

    private String error;

    /**
     * The int fields default to 0 and cannot hold null, so an unset value reads the same as a real
     * 0.
     */
    private int id_etab;

    private int id_examen;

    private String langue;

    private String mot_de_passe;

    private int nbinscrits;

    private int nbpassages;

    private int nbquestions;

    private String nom_examen;

    private String ordre_q;

    private String ordre_r;

    private String positionnement;

    private String referentielc2I;

    private String resultat_mini;

    private String tags;

    /**
     * Dates are stored and returned by reference. Changing a returned Date changes this exam's
     * value.
     */
    private Date ts_datecreation;

    private Date ts_datedebut;

    private Date ts_datefin;

    private Date ts_datemodification;

    private int ts_dureelimitepassage;

    private String type_tirage;

    private Boolean verouille;

    private int version_referentiel;

    /**
     * @return the affiche_chrono
     */
    public Boolean getAffiche_chrono() {
        return affiche_chrono;
    }

    /**
     * @param affiche_chrono : the affiche_chrono to set
     */
    public void setAffiche_chrono(Boolean affiche_chrono) {
        this.affiche_chrono = affiche_chrono;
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
     * @return the correction
     */
    public Boolean getCorrection() {
        return correction;
    }

    /**
     * @param correction : the correction to set
     */
    public void setCorrection(Boolean correction) {
        this.correction = correction;
    }

    /**
     * @return the eid
     */
    public String getEid() {
        return eid;
    }

    /**
     * @param eid : the eid to set
     */
    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * @return the envoi_resultat
     */
    public Boolean getEnvoi_resultat() {
        return envoi_resultat;
    }

    /**
     * @param envoi_resultat : the envoi_resultat to set
     */
    public void setEnvoi_resultat(Boolean envoi_resultat) {
        this.envoi_resultat = envoi_resultat;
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
     * @return the id_etab
     */
    public int getId_etab() {
        return id_etab;
    }

    /**
     * @param id_etab :
     *                the id_etab to set
     */
    public void setId_etab(int id_etab) {
        this.id_etab = id_etab;
    }

    /**
     * @return the id_examen
     */
    public int getId_examen() {
        return id_examen;
    }

    /**
     * @param id_examen :
     *                  the id_examen to set
     */
    public void setId_examen(int id_examen) {
        this.id_examen = id_examen;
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
     * @return the mot_de_passe
     */
    public String getMot_de_passe() {
        return mot_de_passe;
    }

    /**
     * @param mot_de_passe :
     *                     the mot_de_passe to set
     */
    public void setMot_de_passe(String mot_de_passe) {
        this.mot_de_passe = mot_de_passe;
    }

    /**
     * @return the nbinscrits
     */
    public int getNbinscrits() {
        return nbinscrits;
    }

    /**
     * @param nbinscrits :
     *                   the nbinscrits to set
     */
    public void setNbinscrits(int nbinscrits) {
        this.nbinscrits = nbinscrits;
    }

    /**
     * @return the nbpassages
     */
    public int getNbpassages() {
        return nbpassages;
    }

    /**
     * @param nbpassages :
     *                   the nbpassages to set
     */
    public void setNbpassages(int nbpassages) {
        this.nbpassages = nbpassages;
    }

    /**
     * @return the nbquestions
     */
    public int getNbquestions() {
        return nbquestions;
    }

    /**
     * @param nbquestions :
     *                    the nbquestions to set
     */
    public void setNbquestions(int nbquestions) {
        this.nbquestions = nbquestions;
    }

    /**
     * @return the nom_examen
     */
    public String getNom_examen() {
        return nom_examen;
    }

    /**
     * @param nom_examen :
     *                   the nom_examen to set
     */
    public void setNom_examen(String nom_examen) {
        this.nom_examen = nom_examen;
    }

    /**
     * @return the ordre_q
     */
    public String getOrdre_q() {
        return ordre_q;
    }

    /**
     * @param ordre_q : the ordre_q to set
     */
    public void setOrdre_q(String ordre_q) {
        this.ordre_q = ordre_q;
    }

    /**
     * @return the ordre_r
     */
    public String getOrdre_r() {
        return ordre_r;
    }

    /**
     * @param ordre_r : the ordre_r to set
     */
    public void setOrdre_r(String ordre_r) {
        this.ordre_r = ordre_r;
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
        // The parameter differs from the field only in case, so the plain name already refers to
        // the field.
        referentielc2I = referentielc2i;
    }

    /**
     * @return the resultat_mini
     */
    public String getResultat_mini() {
        return resultat_mini;
    }

    /**
     * @param resultat_mini :
     *                      the resultat_mini to set
     */
    public void setResultat_mini(String resultat_mini) {
        this.resultat_mini = resultat_mini;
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
     * @return the ts_datedebut
     */
    public Date getTs_datedebut() {
        return ts_datedebut;
    }

    /**
     * @param ts_datedebut :
     *                     the ts_datedebut to set
     */
    public void setTs_datedebut(Date ts_datedebut) {
        this.ts_datedebut = ts_datedebut;
    }

    /**
     * @return the ts_datefin
     */
    public Date getTs_datefin() {
        return ts_datefin;
    }

    /**
     * @param ts_datefin :
     *                   the ts_datefin to set
     */
    public void setTs_datefin(Date ts_datefin) {
        this.ts_datefin = ts_datefin;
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
     * @return the ts_dureelimitepassage
     */
    public int getTs_dureelimitepassage() {
        return ts_dureelimitepassage;
    }

    /**
     * @param ts_dureelimitepassage :
     *                              the ts_dureelimitepassage to set
     */
    public void setTs_dureelimitepassage(int ts_dureelimitepassage) {
        this.ts_dureelimitepassage = ts_dureelimitepassage;
    }

    /**
     * @return the type_tirage
     */
    public String getType_tirage() {
        return type_tirage;
    }

    /**
     * @param type_tirage :
     *                    the type_tirage to set
     */
    public void setType_tirage(String type_tirage) {
        this.type_tirage = type_tirage;
    }

    /**
     * @return the verouille
     */
    public Boolean getVerouille() {
        return verouille;
    }

    /**
     * @param verouille : the verouille to set
     */
    public void setVerouille(Boolean verouille) {
        this.verouille = verouille;
    }

    /**
     * @return the version_referentiel
     */
    public int getVersion_referentiel() {
        return version_referentiel;
    }

    /**
     * @param version_referentiel :
     *                            the version_referentiel to set
     */
    public void setVersion_referentiel(int version_referentiel) {
        this.version_referentiel = version_referentiel;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    /**
     * The title shown for an exam is nom_examen, which is null until a name is set.
     */
    @Override
    public String getTitle() {
        return this.getNom_examen();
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

    /**
     * Hash is derived from id alone, to match equals. A null id gives 31; id 5 gives 31 * 1 + 5 =
     * 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    /**
     * Uses instanceof, so an instance of a subclass with the same id also compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Examen))
            return false;
        final Examen other = (Examen) obj;
        // Two instances whose ids are both null compare equal, and both hash to 31.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

    public String getGroovyScoreFormula() {
        return groovyScoreFormula;
    }

    public void setGroovyScoreFormula(String groovyScoreFormula) {
        this.groovyScoreFormula = groovyScoreFormula;
    }

    public String getGroovyScoreFormulaCompetence() {
        return groovyScoreFormulaCompetence;
    }

    public void setGroovyScoreFormulaCompetence(String groovyScoreFormulaCompetence) {
        this.groovyScoreFormulaCompetence = groovyScoreFormulaCompetence;
    }

    public String getGroovyScoreFormulaDomain() {
        return groovyScoreFormulaDomain;
    }

    public void setGroovyScoreFormulaDomain(String groovyScoreFormulaDomain) {
        this.groovyScoreFormulaDomain = groovyScoreFormulaDomain;
    }

    public Set<ExamenDef> getExamenDefs() {
        return examenDefs;
    }

    public void setExamenDefs(Set<ExamenDef> examenDefs) {
        this.examenDefs = examenDefs;
    }

}
