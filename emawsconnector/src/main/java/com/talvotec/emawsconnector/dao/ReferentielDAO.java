/*
 * Reads referentiels from the web service through the connector given to the constructor. One call
 * returns the whole list and the other returns one referentiel by id, and both add the connector's
 * login to the query.
 */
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
		return emaWSConnector.read("referentiel/getAll?login="
				+ emaWSConnector.getLogin(), ArrayList.class);
	}
	
	/**
	 * Unlike getAllReferentiels, this passes the concrete Referentiel class, so the reply is read
	 * as one object.
	 */
	public Referentiel getReferentiel(Long id) {
		return emaWSConnector.read(
				"referentiel/getReferentiel?id=" + id + "&login="
						+ emaWSConnector.getLogin(), Referentiel.class);
				
		}
}
