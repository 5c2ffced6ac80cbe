/*
 * Wraps a RessourceDAO built over the connector. The save and attach-to-ES calls turn the DAO's
 * status code into a Boolean, while reading and deleting a resource pass straight through.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.RessourceDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.RessourceDefinition;
import com.talvotec.evalcomp.service.ws.WsErrors;

public class RessourceManager {
    RessourceDAO ressourceDAO;

    public RessourceManager(EmaWSConnector emaWSConnector)
    {
        ressourceDAO = new RessourceDAO( emaWSConnector );
    }

    public Boolean addRessourceDefinitionToES(Long idES, String activityId, String name)
    {
        Integer result = ressourceDAO.addRessourceDefinitionToES( idES, activityId, name );
        // True only when the status equals WsErrors.WS_OK; every other code becomes false, so the
        // specific error is lost.
        if( result == WsErrors.WS_OK )
            return true;
        return false;
    }

    public Boolean saveRessource(RessourceDefinition rd, String content)
    {
        Integer result = ressourceDAO.saveRessource( rd, content );
        // Same status-to-Boolean mapping as addRessourceDefinitionToES.
        if( result == WsErrors.WS_OK )
            return true;
        return false;
    }

    public String getRessourceAsString( RessourceDefinition rd )
    {
        return ressourceDAO.getRessourceAsString( rd );
    }

    public void deleteRessource(RessourceDefinition rd) {
        ressourceDAO.deleteRessource(rd);
    }
}
