// Stand-in for matter.onboardingpayload.OnboardingPayloadException of Matter's onboarding-payload library (not
// served): the error the payload encoder throws for an invalid payload or an item type it can't write.
package matter.onboardingpayload

class OnboardingPayloadException(message: String) : Exception(message)
