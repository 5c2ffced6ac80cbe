package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.Referentiel;

import java.util.ArrayList;
import java.util.List;

public class ReferentielDAO {
	
	EmaWSConnector emaWSConnector;
	
	public ReferentielDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}
	
	public List<Referentiel> getAllReferentiels() {
		// Only the ArrayList class is passed to read, because the Referentiel element type is
		// erased.
		List<Referentiel> result = new ArrayList<Referentiel>();
		result = emaWSConnector.read("referentiel/getAll?login="
				+ emaWSConnector.getLogin(), result.getClass());
		return result;
	}
	
	public Referentiel getReferentiel(Long id) {
		// The new instance only supplies its class for converting the reply.
		Referentiel r = new Referentiel();
		r = emaWSConnector.read(
				"referentiel/getReferentiel?id=" + id + "&login="
						+ emaWSConnector.getLogin(), r.getClass());
		return r;
				
		}
}
