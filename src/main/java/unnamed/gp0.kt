package unnamed

typealias gp0 = CredentialError
