package com.talvotec.evalcomp.domain.examen;

/**
 * This interface must be implemented for be able to display content in an
 * Examen
 */
public interface IExamenElement {

    /**
     * Examen returns nom_examen, Question returns titre and Reponse returns its text. Any of these
     * can be null.
     */
    String getTitle();

}
