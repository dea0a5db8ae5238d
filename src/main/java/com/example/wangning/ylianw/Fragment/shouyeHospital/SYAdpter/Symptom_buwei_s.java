package com.example.wangning.ylianw.Fragment.shouyeHospital.SYAdpter;

/**
 * Named by the one field Activty_symptom_list declares for it; the activity never assigns or
 * reads that field (its right-hand symptom list uses IntelligenceSymptomAdpter), so nothing is
 * asked of this class.
 */
public class Symptom_buwei_s {
}
