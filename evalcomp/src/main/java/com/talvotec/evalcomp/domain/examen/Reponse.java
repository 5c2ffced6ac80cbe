package com.talvotec.evalcomp.domain.examen;

import com.gwtent.reflection.client.Reflectable;
import com.talvotec.evalcomp.domain.EObject;

import java.util.Set;

/**
 * 
 * POJO représentant réponse (ou "propal")
 * 
 */
@Reflectable
public class Reponse extends EObject implements IExamenElement {

    /**
     * Implements IExamenElement with the reponse text as title. It does not override equals or
     * hashCode itself.
     */
    public Reponse() {
    }

    Long id;

    /**
     * Back reference to the owning Question. setQuestion does not add this answer to
     * Question.reponses.
     */
    Question question;

    /**
     * Stored by reference. setResponseInstance does not set ReponseInstance.reponse on the
     * elements.
     */
    Set<ReponseInstance> responseInstance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Set<ReponseInstance> getResponseInstance() {
        return responseInstance;
    }

    public void setResponseInstance(Set<ReponseInstance> responseInstance) {
        this.responseInstance = responseInstance;
    }

    /**
     * A Boolean, so null until set. Unboxing it before then throws NullPointerException.
     */
    private Boolean bonne;

    private String error;

    private int id_reponse;

    private int id_etab;

    /**
     * num and orderReponse are separate ints. Setting one leaves the other unchanged.
     */
    private int num;

    private String qid;

    private String reponse;

    /**
     * An explicit 0, the same value an int field gets by default. ReponseInstance keeps its own
     * orderReponse, which this field does not follow.
     */
    private int orderReponse = 0;

    /**
     * @return the bonne
     */
    public Boolean getBonne() {
        return bonne;
    }

    /**
     * @param bonne : the bonne to set
     */
    public void setBonne(Boolean bonne) {
        this.bonne = bonne;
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
     * @return the id_reponse
     */
    public int getId_reponse() {
        return id_reponse;
    }

    /**
     * @param id_reponse :
     *                   the id_reponse to set
     */
    public void setId_reponse(int id_reponse) {
        this.id_reponse = id_reponse;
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
     * @return the num
     */
    public int getNum() {
        return num;
    }

    /**
     * @param num : the num to set
     */
    public void setNum(int num) {
        this.num = num;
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
     * @return the reponse
     */
    public String getReponse() {
        return reponse;
    }

    /**
     * @param reponse : the reponse to set
     */
    public void setReponse(String reponse) {
        this.reponse = reponse;
    }

    /**
     * @return the orderReponse
     */
    public int getOrderReponse() {
        return orderReponse;
    }

    /**
     * @param orderReponse :
     *                     the orderReponse to set
     */
    public void setOrderReponse(int orderReponse) {
        this.orderReponse = orderReponse;
    }

    @Override
    public String getTitle() {
        return this.getReponse();
    }

}
