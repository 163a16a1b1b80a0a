package com.dalsatec.patient.base
