/*
 * Empty base class whose only effect is making subclasses Serializable.
 */
package com.talvotec.evalcomp.domain;

import java.io.Serializable;

public class EObject implements Serializable {

}
