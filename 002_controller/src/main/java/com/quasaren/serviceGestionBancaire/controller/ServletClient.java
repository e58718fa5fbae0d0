/*
 * Handles the client pages of the bank administration interface. Every GET or POST goes to
 * processRequest, which reads the action parameter and does one of three things: creates a client,
 * loads client data into request attributes, or forwards straight to a JSP. The injected client
 * facade is the only source of data. Each branch ends by forwarding to one JSP or by sending an
 * HTTP error. A missing action falls back to the admin index page, and a hiddenId that does not
 * parse becomes a 400 response.
 */
package com.quasaren.serviceGestionBancaire.controller;

import com.quasaren.serviceGestionBancaire.domain.Client;
import com.quasaren.serviceGestionBancaire.facade.GestionnaireDeClientsLocal;

import java.io.IOException;
import java.io.PrintWriter;

import javax.ejb.EJB;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletClient extends HttpServlet {
    /**
     * Injected by the EJB container; every branch reads and creates clients only through this
     * facade.
     */
    @EJB
    private GestionnaireDeClientsLocal gestionnaireDeClientsBean;

    /**
     * The branches are separate if statements, but action equals at most one of the literals, so
     * at most one runs. An unrecognised action matches none, so nothing is forwarded and the
     * response is closed with no body.
     */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        try {

            String action = request.getParameter("action");
            // A request with no action, such as a first visit, is treated as forwardIndex.
            if (action == null) {
                action = "forwardIndex";
            }
            if (action.equals("actionCreer")) {
                // The five form fields are copied unchecked, so a field absent from the form
                // reaches the Client as null.
                String nomValue = request.getParameter("nom");
                String prenomValue = request.getParameter("prenom");
                String adresseValue = request.getParameter("adresse");
                String telephoneValue = request.getParameter("telephone");
                String emailValue = request.getParameter("email");

                Client c = new Client();
                c.setNom(nomValue);
                c.setPrenom(prenomValue);
                c.setAdresse(adresseValue);
                c.setTelephone(telephoneValue);
                c.setEmail(emailValue);

                gestionnaireDeClientsBean.creerClient(c);

                // The list is fetched after creerClient returns, and the page receives it under
                // the attribute name Clients.
                request.setAttribute("Clients", gestionnaireDeClientsBean.afficherClient());
                RequestDispatcher dp = request.getRequestDispatcher("afficheurClients.jsp");
                dp.forward(request, response);
            }
            if (action.equals("actionAfficher")) {
                request.setAttribute("Clients", gestionnaireDeClientsBean.afficherClient());
                RequestDispatcher dp = request.getRequestDispatcher("afficheurClients.jsp");
                dp.forward(request, response);
            }
            if (action.equals("forwardCreer")) {

                RequestDispatcher dp = request.getRequestDispatcher("creerClients.jsp");
                dp.forward(request, response);
            }
            if (action.equals("forwardHistorique")) {

                // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                // hiddenId, and the catch below turns that into 400. For example, hiddenId=abc
                // gives 400, while hiddenId=7 looks up client 7.
                Integer idValue = Integer.valueOf(request.getParameter("hiddenId"));

                Client client = gestionnaireDeClientsBean.getClient(idValue);
                // An unknown id stops with 404 before any attribute is set; the return still runs
                // the finally block.
                if (client == null) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }

                request.setAttribute("CompteId", client.getId());
                request.setAttribute("CompteNom", client.getNom());
                // Both account lookups use the parsed id again rather than data from the loaded
                // client.
                request.setAttribute("CompteCheque", gestionnaireDeClientsBean.getClientCompteCheque(idValue));
                request.setAttribute("CompteEpargne", gestionnaireDeClientsBean.getClientCompteEpargne(idValue));

                RequestDispatcher dp = request.getRequestDispatcher("afficheurComptes.jsp");
                dp.forward(request, response);
            }
            if (action.equals("forwardIndex")) {

                RequestDispatcher dp = request.getRequestDispatcher("indexAdmin.jsp");
                dp.forward(request, response);
            }
            if (action.equals("forwardUtilisateur")) {
                Integer idValue = Integer.valueOf(request.getParameter("hiddenId"));

                Client utilisateur = gestionnaireDeClientsBean.getClient(idValue);
                if (utilisateur == null) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                // The display name is prenom, a space, then nom; a null prenom would print the
                // text "null" before the surname.
                request.setAttribute("UtilisateurNom", utilisateur.getPrenom() + " " + utilisateur.getNom());
                // The accounts come from the client's own list rather than from a separate facade
                // call.
                request.setAttribute("lstComptes", utilisateur.getListeComptesBancaires());
                RequestDispatcher dp = request.getRequestDispatcher("afficheurComptesClient.jsp");
                dp.forward(request, response);
            }

        } catch (NumberFormatException e) {
            // Only parse failures map to 400; any other exception propagates to the container.
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
        } finally {
            // Runs after a forward, a sendError or an exception alike.
            out.close();
        }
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
        // GET and POST share one handler, so links and forms can trigger the same actions.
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
