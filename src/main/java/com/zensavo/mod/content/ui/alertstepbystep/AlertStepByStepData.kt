package com.zensavo.mod.content.ui.alertstepbystep

import android.net.Uri

/**
 * Modèle de données pour le composant [AlertStepByStepContent]
 *
 * @param title              Le titre du sujet de l'alerte.
 * @param description        Une courte description du sujet de l'alerte.
 * @param steps              La liste des étapes à afficher.
 */
data class AlertStepByStepData(val title: String, val description: String, val steps: List<Step>) {

    /**
     * Modèle de données d'une étape de la liste.
     * Une étape peut contenir un média image/vidéo et/ou un lien vers du contenu complémentaire.
     *
     * @param description        Une courte description de l'étape.
     * @param link               (optionel) Un lien vers un contenu complémentaire.
     * @param imageUri           (optionel) L'uri de l'image à afficher dans cette étape.
     * @param videoUri           (optionel) L'uri du lien vidéo.
     */
    data class Step(
        val description: String,
        val link: Link? = null,
        val imageUri: Uri? = null,
        val videoUri: Uri? = null
    ) {

        /**
         * Un lien vers un contenu complémentaire.
         *
         * @param title              Un titre donné à l'utilisateur pour le contenu complémentaire.
         * @param uri                L'uri du contenu complémentaire.
         */
        data class Link(val title: String, val uri: Uri)
    }
}
