package unnamed

typealias op1 = NoCredentialsError
