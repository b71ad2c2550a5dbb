/*
 * Holds a fixed table of hosts and host patterns, each paired with a set of public-key pins in
 * OkHttp's "sha256/" plus base64 form. Some hosts list two pins, and several hosts share an
 * identical pin set.
 */
package group.flowbird.mpp.utils.pinning.config

object Pinning {
    /**
     * Entries starting with "**." cover a domain and its subdomains, while the other entries name
     * a single host.
     */
    val certificates = arrayListOf(
        Certificate("**.test.v-psp.com", setOf("sha256/uLwfRTvtovsZSY5qZFlkxi9NlUz6IjprnBxdjGXl5kw=")),
        Certificate("secure.ogone.com", setOf("sha256/lQ+3PL3NnIRldg7CgtaMAc1e22nT9B/lhX/yiG3gu54=")),
        Certificate("secure2.ogone.com", setOf("sha256/XQ79gfTjNIPXUHAEiZZksu5wYDba4nniuATsvl8Hrgs=")),
        Certificate("**.ctpe.net", setOf("sha256/gAkQnDlNIoJlgZILdm3GswJ+N42UmoLPjnrtvFpt2B0=", "sha256/HguqLsAAxg8YG/j0tYzIADObsM97JD0o4iAWQGDcQdg=")),
        Certificate("**.oppwa.com", setOf("sha256/gAkQnDlNIoJlgZILdm3GswJ+N42UmoLPjnrtvFpt2B0=", "sha256/HguqLsAAxg8YG/j0tYzIADObsM97JD0o4iAWQGDcQdg=")),
        Certificate("**.simplepays.com", setOf("sha256/yD7ZawtzvI/rxFJ3epPyUXBHuoRSdaREJ3qQvDYPKO0=")),
        Certificate("**.tillpayments.io", setOf("sha256/yD7ZawtzvI/rxFJ3epPyUXBHuoRSdaREJ3qQvDYPKO0=")),
        Certificate("**.payex.com", setOf("sha256/hn4qsQUJD15Nq3BRQs0ntE2LJ+io2PC4Q4U23EV9UBY=")),
        Certificate("id.signicat.com", setOf("sha256/eQB0izVCnktoeSitgBRXGpeaMHggmtC6oSinRg4mazQ=")),
        Certificate("testsecureacceptance.cybersource.com", setOf("sha256/E6dBvwPhRNMeTwe9sWHyM0Lw3rm0P39dNFYFDekyLqU=")),
        Certificate("secureacceptance.cybersource.com", setOf("sha256/zwscstlRqxjbbMsWgMme1rgG+mNdi3Kt+3sP5/i9ZL0="))
    )
}
