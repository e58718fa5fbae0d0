/*
 * Handles the bank-account pages. processRequest reads the action parameter to create a cheque or
 * savings account, run a transfer, list accounts, or show the operations of one account, then
 * forwards to a JSP. It uses two injected facades, one for accounts and one for clients. Before an
 * amount reaches the account facade, it is checked with the static stringToBigDecimal on the
 * account bean class. After a creation or a transfer, control passes to afficheurCompte, which
 * reloads both account lists. Any NumberFormatException from an id, amount, overdraft or rate
 * becomes a 400 response.
 */
package com.quasaren.serviceGestionBancaire.controller;

import com.quasaren.serviceGestionBancaire.domain.Client;
import com.quasaren.serviceGestionBancaire.domain.CompteCheque;
import com.quasaren.serviceGestionBancaire.domain.CompteEpargne;
import com.quasaren.serviceGestionBancaire.facade.GestionnaireDeClientsLocal;
import com.quasaren.serviceGestionBancaire.facade.GestionnaireDeCompteBancairesBean;
import com.quasaren.serviceGestionBancaire.facade.GestionnaireDeCompteBancairesLocal;

import java.io.IOException;
import java.io.PrintWriter;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletCompte extends HttpServlet {
    @EJB
    private GestionnaireDeCompteBancairesLocal gestionnaireDeCompteBancairesBean;
    @EJB
    private GestionnaireDeClientsLocal gestionnaireDeClientsBean;

    /**
     * As in the client servlet, at most one branch matches the action, and an unrecognised action
     * leaves an empty response.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        try {

            String action = request.getParameter("action");
            if (action == null) {
                action = "forwardIndex";
            }
            if (action.equals("actionCreer")) {
                // idClient is parsed first, so a bad id returns 400 before anything is created.
                Integer idClient = Integer.valueOf(request.getParameter("idClient"));

                String soldeValue = request.getParameter("solde");
                // un solde qui n'est pas un nombre est refusé (400) : le transfert ne pourrait pas le lire
                GestionnaireDeCompteBancairesBean.stringToBigDecimal(soldeValue);

                // Only the exact strings COMPTECHEQUE and COMPTEEPARGNE create an account; any
                // other type creates nothing but still goes on to the account list.
                String typeValue = request.getParameter("type");
                if (typeValue.equals("COMPTECHEQUE")) {
                    // The overdraft is parsed before the account is built, so a bad value saves
                    // nothing. For example, decouvert=500 is stored as 500L, while decouvert=12.5
                    // is rejected with 400 because Long.parseLong accepts no decimal point.
                    Long decouvertValue = Long.parseLong(request.getParameter("decouvert"));
                    CompteCheque cq = new CompteCheque();
                    // The owner is a new Client carrying only the id, and the balance is stored as
                    // the validated string, not as the parsed number.
                    cq.setClient(new Client(idClient));
                    cq.setSolde(soldeValue);
                    cq.setDecouvert(decouvertValue);
                    gestionnaireDeCompteBancairesBean.creerCompte(cq);
                }
                if (typeValue.equals("COMPTEEPARGNE")) {
                    // Parsed as a Long as well, so taux=3 is stored as 3L and taux=2.5 is rejected
                    // with 400 before the account exists.
                    Long tauxValue = Long.parseLong(request.getParameter("taux"));

                    CompteEpargne ce = new CompteEpargne();
                    ce.setTauxRemuneration(tauxValue);
                    ce.setClient(new Client(idClient));
                    ce.setSolde(soldeValue);
                    gestionnaireDeCompteBancairesBean.creerCompte(ce);
                }

                // Runs whether or not an account was created, so the response is always the full
                // account list.
                afficheurCompte(request, response);
            }

            if (action.equals("actionAfficher")) {

                afficheurCompte(request, response);

            }
            if (action.equals("actionEffectuer")) {

                // Both ids and the amount are checked before any object is built, so one bad value
                // stops the request with 400 and the transfer never starts.
                Integer idFromValue = Integer.valueOf(request.getParameter("idFrom"));

                Integer idToValue = Integer.valueOf(request.getParameter("idTo"));

                String montantValue = request.getParameter("montant");
                // refusé ici (400) : lue dans le bean, l'erreur ferait perdre le bean stateful
                GestionnaireDeCompteBancairesBean.stringToBigDecimal(montantValue);

                // The source passed to the transfer is a CompteCheque holding only idFrom, and the
                // target is a CompteEpargne holding only idTo; no other fields are set.
                CompteCheque cFrom = new CompteCheque();

                cFrom.setId(idFromValue);

                CompteEpargne cTo = new CompteEpargne();

                cTo.setId(idToValue);

                gestionnaireDeCompteBancairesBean.transfertCompte(cFrom, cTo, montantValue);

                afficheurCompte(request, response);
            }

            if (action.equals("forwardCreer")) {
                // The creation form receives every client returned by afficherClient under the
                // attribute name Clients.
                request.setAttribute("Clients", gestionnaireDeClientsBean.afficherClient());

                RequestDispatcher dp = request.getRequestDispatcher("creerComptes.jsp");
                dp.forward(request, response);
            }

            if (action.equals("forwardTransfert")) {
                // The transfer page gets both account lists, loaded the same way afficheurCompte
                // loads them.
                request.setAttribute("CompteCheque", gestionnaireDeCompteBancairesBean.afficherCompteCheque());
                request.setAttribute("CompteEpargne", gestionnaireDeCompteBancairesBean.afficherCompteEpargne());

                RequestDispatcher dp = request.getRequestDispatcher("transfertComptes.jsp");
                dp.forward(request, response);
            }

            if (action.equals("forwardHistorique")) {
                // Here hiddenId is an account id, and its operations are fetched directly from the
                // account facade.
                Integer idCompte = Integer.valueOf(request.getParameter("hiddenId"));

                request.setAttribute("OperationsBancaires", gestionnaireDeCompteBancairesBean.getOperationsCompte(idCompte));

                RequestDispatcher dp = request.getRequestDispatcher("afficheurOperations.jsp");
                dp.forward(request, response);
            }
            if (action.equals("forwardDetail")) {

                // Both ids are parsed before any lookup, so a bad value in either gives 400.
                Integer idClient = Integer.valueOf(request.getParameter("hiddenIdClient"));

                Integer idCompte = Integer.valueOf(request.getParameter("hiddenIdCompte"));

                Client utilisateur = gestionnaireDeClientsBean.getClient(idClient);
                // Only the client id is checked; an unknown client gives 404, while the operations
                // are fetched by idCompte alone.
                if (utilisateur == null) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                request.setAttribute("UtilisateurId", utilisateur.getId());
                request.setAttribute("UtilisateurNom", utilisateur.getPrenom() + " " + utilisateur.getNom());
                request.setAttribute("OperationsBancaires",
                    gestionnaireDeCompteBancairesBean.getOperationsCompte(idCompte));

                RequestDispatcher dp = request.getRequestDispatcher("DetailCompte.jsp");
                dp.forward(request, response);
            }
            if (action.equals("forwardIndex")) {

                RequestDispatcher dp = request.getRequestDispatcher("indexAdmin.jsp");
                dp.forward(request, response);
            }

        } catch (NumberFormatException e) {
            // Covers every numeric parse and the amount checks above; other exceptions reach the
            // container.
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
        } finally {
            // Closes the writer after a forward or an error alike.
            out.close();
        }
    }

    /**
     * Shared by actionCreer, actionEffectuer and actionAfficher. It sets the content type, loads
     * the cheque and savings lists, and forwards to afficheurComptes.jsp. Because it forwards,
     * callers write nothing to the response afterwards.
     */
    protected void afficheurCompte(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        response.setContentType("text/html;charset=UTF-8");

        request.setAttribute("CompteCheque", gestionnaireDeCompteBancairesBean.afficherCompteCheque());
        request.setAttribute("CompteEpargne", gestionnaireDeCompteBancairesBean.afficherCompteEpargne());

        RequestDispatcher dp = request.getRequestDispatcher("afficheurComptes.jsp");
        dp.forward(request, response);

    }

    // <editor-fold defaultstate="collapsed" desc="HttpServlet methods. Click on the + sign on the left to edit the code.">
    /**
     * Handles the HTTP <code>GET</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        // GET and POST share one handler, so forms and links trigger the same actions.
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     *
     * @param request servlet request
     * @param response servlet response
     * @throws ServletException if a servlet-specific error occurs
     * @throws IOException if an I/O error occurs
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Returns a short description of the servlet.
     *
     * @return a String containing servlet description
     */
    @Override
    public String getServletInfo() {
        return "Short description";
    }// </editor-fold>

}
