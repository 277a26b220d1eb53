package app.allox

/** The Allox service under the name the init-complete callback uses. */
typealias AlloxInitializer = ad.AlloxService

/** The Allox service state under the name the init-complete callback uses. */
typealias AlloxInitializerImpl = ad.AlloxServiceImpl
