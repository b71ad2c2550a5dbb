package group.flowbird.transit.fragment.services

/**
 * Registration at the open payment service, where the user's bank card is the transit media: the
 * same form, opened for services whose operator is "OPENPAYMENT".
 */
class RegistrationDistributeServiceFragment : RegistrationServiceFragment()
