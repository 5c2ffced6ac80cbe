/*
 * Extends Activity with one extra link, the TransitProcessDefinition held in tpd, which is null
 * until setTpd.
 */
package com.talvotec.evalcomp.domain.transit;

public class SubActivity extends Activity {
	TransitProcessDefinition tpd;

	public TransitProcessDefinition getTpd() {
		return tpd;
	}

	public void setTpd(TransitProcessDefinition tpd) {
		this.tpd = tpd;
	}

}
