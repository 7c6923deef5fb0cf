package com.project.vivareal.core.lgpd

/**
 * The texts of the privacy and terms notice. The formats are String.format patterns that
 * PrivacyTermsTextFactory fills with the template, the terms link and the privacy link.
 */
interface LGPDStringProvider {
    fun titleTemplate(): String
    fun bodyTemplate(): String
    fun bodyAgreementFormat(): String
    fun subtitleTemplate(): String
    fun privacyPolicyLinkText(): String
    fun termsOfUseLinkText(): String
    fun agreementFormat(): String
}
