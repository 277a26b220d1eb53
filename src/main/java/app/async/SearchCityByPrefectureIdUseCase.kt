package app.async

// The city lookup by prefecture under the name the injectors give it.
typealias SearchCityByPrefectureIdUseCase = GetRegionUseCase
