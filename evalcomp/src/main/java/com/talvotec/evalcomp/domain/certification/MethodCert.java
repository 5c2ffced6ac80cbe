package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.EObject;

/**
 * A certification method, applied to a plan through MethodCertInstance.
 */
public class MethodCert extends EObject {
}
