/*
 * Reuses the BMI screen with its own title and formula. Example: 170 cm and 70 kg give sqrt(11900
 * / 3600) = 1.82.
 */
package org.vallefen.activities;

/**
 * Body surface area (m^2) from weight (kg) and height (cm), by Mosteller's formula.
 */
public class BSACalculator extends BMICalculator {

	@Override
	String title() {
		return "BSA Calculator";
	}

	@Override
	float calculate(float kg, float cm) {
		return (float) Math.sqrt(cm * kg / 3600);
	}
}
