package com.velvilix.stardfile.parser.model.dat;

public class MeasPhasor
{
	public double m_dVra = 0.0;			// rectangular co-ordinate format (real)
	public double m_dVia = 0.0;			// rectangular co-ordinate format (imaginary)
	public double m_dVrp = 0.0;			// rectangular co-ordinate format (real)
	public double m_dVip = 0.0;			// rectangular co-ordinate format (imaginary)
	public int 	  m_nZeroValue = 0;		// 00 means a regular value
										// 01 means zero value due to faulty quality bit
										// 10 means zero value due to faulty time quality
										// 11 means blank phasor or no phasor
	public double getRMSP() { return Math.sqrt((double)(m_dVrp*m_dVrp+m_dVip*m_dVip)/2);}
	public double getRMSA() { return Math.sqrt((double)(m_dVra*m_dVra+m_dVia*m_dVia)/2);}
	public double getAngleP() { 
		// A zero phasor returns angle 0.0 explicitly instead of relying on atan2(0,0).
		if (0.0 == m_dVrp && 0.0 == m_dVip) 
			return 0.0;
		else 
			return Math.atan2((double)m_dVip,(double)m_dVrp); 
		}
	
	public double getAngleA() {
		if (0.0 == m_dVra && 0.0 == m_dVia)
			return 0.0;
		else 
			return Math.atan2((double)m_dVia,(double)m_dVra);
	}
	
	public void ToXYP(double mod,double angle)
	{		
		// Inverse of getRMSP/getAngleP: the RMS magnitude is scaled by √2 back to peak; angle is
		// in radians.
		m_dVrp = mod*Math.sqrt(2.0)*Math.cos(angle);		
		m_dVip = mod*Math.sqrt(2.0)*Math.sin(angle);
		
	}
	public void ToXYA(double mod,double angle)
	{		
		m_dVra = mod*Math.sqrt(2.0)*Math.cos(angle);		
		m_dVia = mod*Math.sqrt(2.0)*Math.sin(angle);
	}
}
