/*
 * Wraps an EvaluationDefinitionDAO built over the given connector and turns its integer status
 * codes into results for the caller. Most changing methods send one change through the DAO. Only
 * when the status equals WsErrors.WS_OK do they fetch the definition again by id, so callers get
 * the server's current copy rather than the object they passed in. Any other status, or null,
 * yields null, and some methods also print the error text from WsErrors to standard output.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.EvaluationDefinitionDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.examen.ExamenDef;
import com.talvotec.evalcomp.domain.plan.Plan;
import com.talvotec.evalcomp.service.ws.WsErrors;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class EvaluationDefinitionManager {
    /**
     * Created once in the constructor and shared by every method; each server call goes through
     * it.
     */
    EvaluationDefinitionDAO edDAO;

    public EvaluationDefinitionManager(EmaWSConnector emaWSConnector)
    {
        edDAO = new EvaluationDefinitionDAO( emaWSConnector );
    }

    public EvaluationDefinition addEvaluationDefinition(Date dateStart, Date dateEnd, String creator, String name, String description) {
        // Creation returns the new id, not the object: a null id gives null, otherwise the
        // definition is loaded with a second call through getEvaluationDefinition.
        Long result = edDAO.addEvaluationDefinition( dateStart, dateEnd, creator, name, description );
        if( result == null )
            return null;

        return getEvaluationDefinition( result );
    }

    public void deleteEvaluationDefinition( EvaluationDefinition ed )
    {
        Integer result = edDAO.deleteEvaluationDefinition( ed );
        // Unlike the other methods, a null status is treated like WS_OK here and nothing is
        // printed; any other code is printed through WsErrors.getError.
        if( result == null || result == WsErrors.WS_OK )
            return;

        // TODO afficher error
        System.out.println( WsErrors.getError( result ) );
    }

    public EvaluationDefinition replacePlan(final EvaluationDefinition ed, final Plan plan) {
        Integer result = edDAO.replacePlan( ed, plan );
        // Failure is reported only as a null return, with no message.
        if( result == null || result != WsErrors.WS_OK )
            return null;
        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition replaceMethodEval(final EvaluationDefinition ed, final MethodEval method) {
        Integer result = edDAO.replaceMethodEval( ed, method );
        if( result == null || result != WsErrors.WS_OK )
        {
            // Prints the error text after a blank line; result can be null at this point and is
            // passed to getError as it is.
            System.out.println("\n" + WsErrors.getError( result ) );
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition replaceScenarioEvaluation( final EvaluationDefinition ed, String uuid )
    {
        Integer result = edDAO.replaceScenarioEvaluation( ed, uuid );
        if( result == null || result != WsErrors.WS_OK )
            return null;

        return getEvaluationDefinition( ed.getId() );
    }

    /**
     * Single read path that the other methods use to reload after a change; returns whatever the
     * DAO gives for the id.
     */
    public EvaluationDefinition getEvaluationDefinition( Long id )
    {
        return edDAO.getEvaluationDefinition( id );
    }

    public Boolean updateScenarioProperty( Long property, String value )
    {
        Integer result = edDAO.updateScenarioProperty(property, value);
        // Maps the status to a Boolean: true only for WS_OK, false for null or any error code, so
        // callers cannot tell errors apart.
        if( result != null && result == WsErrors.WS_OK )
            return true;
        return false;
    }

    public EvaluationDefinition addExamen(final EvaluationDefinition ed, final Examen examen) {
        Integer result = edDAO.addExamen(ed, examen);
        // Failure returns null without printing anything.
        if( result == null || result != WsErrors.WS_OK )
        {
            // TODO afficher error
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition removeExamen(final EvaluationDefinition ed, final ExamenDef e)
    {
        Integer result = edDAO.removeExamen( ed, e );
        if( result == null || result != WsErrors.WS_OK )
            return null;

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition editEvaluationDefinition( final EvaluationDefinition ed )
    {
        Integer result = edDAO.editEvaluationDefinition( ed );
        if( result == null || result != WsErrors.WS_OK )
            return null;

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition addEntities(final EvaluationDefinition ed, final Set<Entity> entities, String role )
    {
        // The entity set and role go to the DAO unchanged; removeEntities sends the same pair to
        // its own DAO call.
        Integer result = edDAO.addEntities( ed, entities, role );
        if( result == null || result != WsErrors.WS_OK )
            return null;

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition removeEntities(final EvaluationDefinition ed, final Set<Entity> entities, String role )
    {
        Integer result = edDAO.removeEntities( ed, entities, role );
        if( result == null || result != WsErrors.WS_OK )
            return null;

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition instantiateED( final EvaluationDefinition ed )
    {
        Integer result = edDAO.instantiateED( ed );
        if( result == null || result != WsErrors.WS_OK )
        {
            // On failure the error text is printed before null is returned.
            System.out.println( "\n" + WsErrors.getError( result ) );
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition addEvaluationObjects( EvaluationDefinition ed, List<Long> evaluationObjects)
    {
        // evaluationObjects holds ids and is passed to the DAO as given.
        Integer result = edDAO.addEvaluationObjects( ed, evaluationObjects );
        if( result == null || result != WsErrors.WS_OK )
        {
            System.out.println( WsErrors.getError( result ) );
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition removeEvaluationObjects( EvaluationDefinition ed, List<Long> evaluationObjects)
    {
        Integer result = edDAO.removeEvaluationObjects(ed, evaluationObjects);
        if( result == null || result != WsErrors.WS_OK )
        {
            System.out.println( WsErrors.getError( result ) );
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition addEDefToES( Long idEDef, Long idES, EvaluationDefinition ed)
    {
        // The link is made from idEDef and idES alone; ed only supplies the id for the reload
        // after success.
        Integer result = edDAO.addEDefToES( idEDef, idES );
        if( result == null || result != WsErrors.WS_OK )
        {
            System.out.println( WsErrors.getError( result ) );
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }

    public EvaluationDefinition removeEDefToES( Long idEDef, Long idES, EvaluationDefinition ed)
    {
        // Same arguments and same reload through ed's id as addEDefToES, but for removing the
        // link.
        Integer result = edDAO.removeEDefToES( idEDef, idES );
        if( result == null || result != WsErrors.WS_OK )
        {
            System.out.println( WsErrors.getError( result ) );
            return null;
        }

        return getEvaluationDefinition( ed.getId() );
    }
}
