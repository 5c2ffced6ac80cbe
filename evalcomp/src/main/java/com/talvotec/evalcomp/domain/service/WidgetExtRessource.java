/*
 * Adds nothing to CommonWidget; only its class name differs.
 */
package com.talvotec.evalcomp.domain.service;

public class WidgetExtRessource extends CommonWidget {
}
