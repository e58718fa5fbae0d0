/*
 * Message-driven bean that consumes the JMS queue bound to jms/MessageJMS and saves each bank
 * operation it receives. For each ObjectMessage, onMessage unwraps the payload, casts it to
 * OperationBancaire and persists it through the injected EntityManager; other message types are
 * ignored. The container acknowledges messages automatically.
 */
package com.quasaren.serviceGestionBancaire.domain;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Bean Message Driven traitant les messages JMS entrants
 * 
 */
@MessageDriven(mappedName = "jms/MessageJMS", activationConfig = {
        @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
        @ActivationConfigProperty(propertyName = "clientId", propertyValue = "MessageJMSBean"),
        @ActivationConfigProperty(propertyName = "subscriptionName", propertyValue = "MessageJMSBean")

})
public class MessageJMSBean implements MessageListener {

    @PersistenceContext
    private EntityManager em;

    public void onMessage(Message msg) {
        ObjectMessage om = null;
        OperationBancaire op = null;
        // Any message that is not an ObjectMessage is dropped without a log entry.
        if (msg instanceof ObjectMessage) {
            //récupération du message(retiré de la queue)
            om = (ObjectMessage) msg;
            System.out.println("--------msg null or not" + om);
            // A payload that is not an OperationBancaire raises a ClassCastException, which this
            // catch does not handle.
            try {
                //objet enclenché par le message
                op = (OperationBancaire) om.getObject();
                //insertion dans la base de données
                em.persist(op);
            } catch (JMSException ex) {
                // A JMSException from getObject is logged and swallowed, so onMessage returns
                // normally and the message counts as consumed.
                Logger.getLogger(MessageJMSBean.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
