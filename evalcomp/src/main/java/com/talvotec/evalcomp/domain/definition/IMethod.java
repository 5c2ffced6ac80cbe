/*
 * Contract for methods exposing id, name, description and type, plus four type-name constants;
 * VALIDATION_THEORIQUE contains a space.
 */
package com.talvotec.evalcomp.domain.definition;

public interface IMethod {
public final static String EVALUATION="EVALUATION";
public final static String VALIDATION="VALIDATION";
public final static String VALIDATION_THEORIQUE="VALIDATION THEORIQUE";
public final static String CERTIFICATION="CERTIFICATION";
public Long getId();
public String getName();
public String getDescription();
public String getType();

}
