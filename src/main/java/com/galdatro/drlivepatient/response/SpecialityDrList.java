package com.galdatro.drlivepatient.response;

/**
 * A doctor of a specialty (api/patient/doctor/specialitydoctors): the same fields as a plan's
 * recommended doctor.
 */
public class SpecialityDrList extends RecommendedDoctorsNew {
}
