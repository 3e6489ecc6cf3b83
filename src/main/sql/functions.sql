-- Source of assets/functions.db3. Build: sqlite3 functions.db3 < functions.sql
--
-- Tables and columns follow the queries in db/DatabaseHelper.java.
-- func_input / func_output rows are matched to a function by F_Function (the exact name in
-- functions.F_Function) and returned in F_Sort_ID order. DrDEMath reads inputs and writes outputs
-- by list index, so F_Sort_ID order is the routine's index order.
-- F_Unit is a unit category name of com.mivabex.unit.Unit, or '' for a unitless value.
-- Default values are in the standard (US oilfield) unit of that category.
-- Input and output F_ID = function id * 100 + F_Sort_ID.

PRAGMA encoding = 'UTF-8';

BEGIN TRANSACTION;

DROP TABLE IF EXISTS functions;
DROP TABLE IF EXISTS func_input;
DROP TABLE IF EXISTS func_output;
DROP TABLE IF EXISTS setting;
DROP TABLE IF EXISTS product;

CREATE TABLE functions (
	F_ID                    INTEGER PRIMARY KEY,
	F_Group                 TEXT NOT NULL DEFAULT '',
	F_Function              TEXT NOT NULL DEFAULT '',
	F_Type                  TEXT NOT NULL DEFAULT 'Normal',
	F_CallName              TEXT NOT NULL DEFAULT '',
	F_IllustrationText      TEXT NOT NULL DEFAULT '',
	F_IllustrationText_User TEXT NOT NULL DEFAULT '',
	F_IllustrationPic       TEXT NOT NULL DEFAULT '',
	F_isVisible             INTEGER NOT NULL DEFAULT 1,
	F_Function_ID           TEXT NOT NULL DEFAULT '',
	F_Function_Sort         TEXT NOT NULL DEFAULT ''
);

CREATE TABLE func_input (
	F_ID           INTEGER PRIMARY KEY,
	F_Sort_ID      INTEGER NOT NULL,
	F_Function     TEXT NOT NULL,
	F_Description  TEXT NOT NULL DEFAULT '',
	F_Variable     TEXT NOT NULL DEFAULT '',
	F_Unit         TEXT NOT NULL DEFAULT '',
	F_DefaultVal   TEXT NOT NULL DEFAULT '',
	F_UserVal      TEXT DEFAULT '',
	F_IsDropDown   INTEGER NOT NULL DEFAULT 0,
	F_DropDownList TEXT NOT NULL DEFAULT '',
	F_Rang         TEXT NOT NULL DEFAULT '',
	F_OutRangMsg   TEXT NOT NULL DEFAULT '',
	F_DbName       TEXT NOT NULL DEFAULT '',
	F_DbIndex      INTEGER NOT NULL DEFAULT 0,
	F_DbVar        TEXT NOT NULL DEFAULT ''
);

CREATE TABLE func_output (
	F_ID           INTEGER PRIMARY KEY,
	F_Sort_ID      INTEGER NOT NULL,
	F_Function     TEXT NOT NULL,
	F_Description  TEXT NOT NULL DEFAULT '',
	F_Variable     TEXT NOT NULL DEFAULT '',
	F_Unit         TEXT NOT NULL DEFAULT '',
	F_DefaultVal   TEXT NOT NULL DEFAULT '',
	F_UserVal      TEXT DEFAULT '',
	F_IsDropDown   INTEGER NOT NULL DEFAULT 0,
	F_DropDownList TEXT NOT NULL DEFAULT ''
);

CREATE TABLE setting (
	id  TEXT PRIMARY KEY,
	val TEXT
);

CREATE TABLE product (
	id          INTEGER PRIMARY KEY,
	name        TEXT NOT NULL DEFAULT '',
	img         TEXT NOT NULL DEFAULT '',
	description TEXT NOT NULL DEFAULT '',
	mainlink    TEXT NOT NULL DEFAULT '',
	link        TEXT NOT NULL DEFAULT '',
	linkimg     TEXT NOT NULL DEFAULT ''
);

CREATE INDEX idx_func_input_function  ON func_input  (F_Function, F_Sort_ID);
CREATE INDEX idx_func_output_function ON func_output (F_Function, F_Sort_ID);

-- ---------------------------------------------------------------------------------------------
-- functions
-- F_IllustrationText_User starts equal to F_IllustrationText; it is set by the UPDATE at the end.
-- ---------------------------------------------------------------------------------------------
INSERT INTO functions (F_ID, F_Group, F_Function, F_Type, F_CallName, F_IllustrationText, F_IllustrationPic, F_isVisible, F_Function_ID, F_Function_Sort) VALUES
(1, 'Volumes and Capacities', 'Pipe Displacement', 'Normal', 'VolCapacity_PipeDispl',
 'Calculates the inside capacity and the steel displacement of a pipe string. The capacity per foot is the pipe ID squared divided by 1029.4 (bbl/ft, diameters in inches); multiplied by the pipe length it gives the volume of fluid inside the pipe. The displacement per foot is the pipe OD squared minus the pipe ID squared, divided by 1029.4; multiplied by the length it gives the volume of steel the open-ended pipe displaces. The pipe weight is used to check that the OD is large enough for that weight, and the ID can be estimated from OD, weight and steel density with the button next to Pipe ID.',
 'img/volume.png', 1, '1', '1'),
(2, 'Volumes and Capacities', 'Annular Capacity', 'Normal', 'VolCapacity_AnnCapacity',
 'Calculates the capacity of the annulus between a hole (or casing) and a pipe. The annular capacity per foot is the hole ID squared minus the pipe OD squared, divided by 1029.4 (bbl/ft, diameters in inches). Its reciprocal is the length of annulus filled by one barrel (ft/bbl). The annular capacity multiplied by the length gives the annular volume.',
 'img/volume.png', 1, '2', '2'),
(3, 'Volumes and Capacities', 'Pipe, Annulus and Hole Volume', 'Normal', 'VolCapacity_PipeAnnVol',
 'Calculates the volumes of a pipe run in a hole over a given length (diameters in inches, bbl/ft and bbl). Pipe displacement per foot is (pipe OD squared minus pipe ID squared) / 1029.4, pipe capacity is pipe ID squared / 1029.4 and annular capacity is (hole ID squared minus pipe OD squared) / 1029.4; each is also multiplied by the length to give a volume. The hole volume is hole ID squared / 1029.4 times the length, as if the pipe were not there. The total fluid volume is the pipe volume plus the annular volume, that is the hole volume less the steel.',
 'img/volume.png', 1, '3', '3'),
(4, 'Pumps', 'Duplex Pump Output', 'Normal', 'Pump_Duplex',
 'Calculates the output of a double-acting duplex pump. The output per stroke is (liner diameter squared minus half the rod diameter squared) times 0.000324 times the stroke length times the volumetric efficiency / 100, in bbl/stk with diameters and stroke length in inches. The flow rate is the output per stroke times the pump rate (strokes per minute) times 42 gal/bbl, in gal/min. The liner must be larger than the rod.',
 'img/pump.png', 1, '4', '4'),
(5, 'Pumps', 'Triplex Pump Output', 'Normal', 'Pump_Triplex',
 'Calculates the output of a single-acting triplex pump. The output per stroke is the liner diameter squared times 0.000243 times the stroke length times the volumetric efficiency / 100, in bbl/stk with the liner diameter and stroke length in inches. The flow rate is the output per stroke times the pump rate (strokes per minute) times 42 gal/bbl, in gal/min.',
 'img/pump.png', 1, '5', '5'),
(6, 'Pumps', 'Quadruplex Pump Output', 'Normal', 'Pump_Quadruple',
 'Calculates the output of a single-acting quadruplex (four-cylinder) pump. The output per stroke is the liner diameter squared times 0.000324 times the stroke length times the volumetric efficiency / 100, in bbl/stk with the liner diameter and stroke length in inches. The flow rate is the output per stroke times the pump rate (strokes per minute) times 42 gal/bbl, in gal/min.',
 'img/pump.png', 1, '6', '6'),
(7, 'Tanks', 'Rectangular Tank Volume', 'Normal', 'TankCapacity_RectFlatB',
 'Calculates the capacity and contents of a rectangular tank with a flat bottom (dimensions in feet). The capacity per foot of height is length times width / 5.61 (bbl/ft); it is also given per inch of height and in liters per foot (1 bbl = 158.99 L). The total tank volume is the capacity per foot times the height. The volume of fluid in the tank is the capacity per foot times the height minus the empty depth measured from the top.',
 'img/tank.png', 1, '7', '7'),
(8, 'Brines', 'Brine Density', 'Normal', '',
 'Reference table of common clear brines with the approximate maximum (near-saturation) density of each, in ppg and specific gravity, at about 70 °F. SG = ppg / 8.345.',
 'img/brine.png', 1, '8', '8'),
(9, 'Hydraulics', 'Nozzle Area', 'Normal', 'BitHydraulics_NozzleArea',
 'Calculates the total flow area of the bit nozzles. For each nozzle size, enter the size in 32nds of an inch and the number of nozzles of that size (1 to 10); up to ten sizes can be entered and empty rows are ignored. Total flow area = pi / 4 times the sum over all rows of count times (size / 32) squared, in square inches. Example: three 12/32 in nozzles give 0.3313 in2.',
 'img/hydraulics.png', 1, '9', '9'),
(10, 'Hydraulics', 'Annular Velocity', 'Normal', 'AnnVelocity',
 'Calculates the average velocity of the fluid in the annulus. Annular velocity = 24.5 times the flow rate (gal/min) divided by (hole diameter squared minus pipe OD squared), in ft/min with diameters in inches. The pipe OD must be smaller than the hole diameter.',
 'img/hydraulics.png', 1, '10', '10'),
(11, 'Brines', 'Calcium Chloride Brine', 'Normal', 'Cacl2',
 'Gives the properties of a calcium chloride brine for a concentration of 1 to 40 % CaCl2 by weight, interpolated linearly in a table. Results: the share of the brine volume added by the dissolved salt (100 % minus the fresh water fraction), the chloride and calcium ion concentrations (mg/L), the CaCl2 per barrel of brine (lb/bbl), the brine density and specific gravity, and the fresh water per barrel of brine (bbl/bbl).',
 'img/brine.png', 1, '11', '11'),
(12, 'Brines', 'Sodium Chloride Brine', 'Normal', 'NCal',
 'Gives the properties of a sodium chloride brine for a concentration of 1 to 26 % NaCl by weight, interpolated linearly in a table. Results: the share of the brine volume added by the dissolved salt (100 % minus the fresh water fraction), the chloride and sodium ion concentrations (mg/L), the NaCl per barrel of brine (lb/bbl), the brine density and specific gravity, and the fresh water per barrel of brine (bbl/bbl).',
 'img/brine.png', 1, '12', '12'),
(13, 'Reference', 'Temperature', 'Normal', '',
 'Reference table converting temperatures from 0 to 400 °F into °C and kelvin, with the conversion formulas: °C = (°F - 32) / 1.8, °F = °C x 1.8 + 32, K = °C + 273.15.',
 'img/reference.png', 1, '13', '13'),
(14, 'Reference', 'Mud Material Densities', 'Normal', '',
 'Reference table of typical specific gravities of common mud materials (base fluids, drill solids, salts and weighting materials) with their densities in ppg, lb/bbl and kg/m3. ppg = SG x 8.345 and lb/bbl = SG x 350.5.',
 'img/reference.png', 1, '14', '14'),
(15, 'Reference', 'API Sieve Sizes', 'Normal', '',
 'Reference table of US standard test sieves: the sieve number (mesh) and its opening in micrometres, millimetres and inches. Sand content is the material retained on a 200-mesh (75 micrometre) sieve.',
 'img/reference.png', 1, '15', '15'),
(16, 'Rheology', 'PV and YP Guidelines', 'Normal', 'PV_YP',
 'Gives a suggested range of plastic viscosity and yield point for a water-based mud of the given weight (9 to 19 ppg), read from guideline curves by linear interpolation. The upper and lower PV limits (cP) and the upper and lower YP limits (lbf/100ft2) bound the usual working range; the allowed PV rises with mud weight as more weighting material is needed.',
 'img/mud.png', 1, '16', '16'),
(17, 'Mud Properties', 'Solids Content', 'Normal', 'SolidsWM',
 'Estimates the solids content of a fresh-water mud from its weight. The high-gravity solids volume assumes that all the weight above water (8.33 ppg) comes from barite (SG 4.2): (mud weight / 8.33 - 1) / 3.2 x 100 %. The total solids add half of the entered low-gravity solids volume fraction. Also given: the solids volume if all solids were low-gravity solids of SG 2.6, about 7.49 x (mud weight - 8.33) %, and a linear upper guideline for plastic viscosity, 3 x mud weight - 15 (cP).',
 'img/mud.png', 1, '17', '17'),
(18, 'Mud Properties', 'Mud Weight Adjustment', 'Normal', 'MudWeightAdjustment',
 'Calculates how to change the mud weight of 100 bbl of mud. To raise the weight: barite required, in 100-lb sacks per 100 bbl of mud, = 1471 x (desired weight - initial weight) / (35.05 - desired weight). To lower the weight: fresh water to add per 100 bbl of mud = 100 x (initial weight - desired weight) / (desired weight - 8.345), in bbl. Only the result that applies is non-zero; weights in ppg.',
 'img/mud.png', 1, '18', '18'),
(19, 'Reference', 'Pressure Gradient', 'Normal', '',
 'Reference table of hydrostatic pressure gradients for mud weights from 8.33 to 20 ppg, with the specific gravity and the gradient in psi/ft and kPa/m. psi/ft = 0.052 x ppg; hydrostatic pressure = gradient x true vertical depth.',
 'img/reference.png', 1, '19', '19'),
(20, 'Reference', 'Nozzle Size Table', 'Normal', '',
 'Reference table of bit nozzle sizes in 32nds of an inch with the diameter in inches and millimetres and the flow area of one nozzle and of three nozzles in square inches. Area = pi / 4 x (size / 32) squared.',
 'img/reference.png', 1, '20', '20'),
(21, 'Reference', 'Hole and Casing Sizes', 'Normal', '',
 'Reference table of typical hole sizes and the casing or liner OD usually run in each, in inches and millimetres. Actual programs depend on coupling type, clearance and well design.',
 'img/reference.png', 1, '21', '21'),
(22, 'Units', 'Unit Conversion', 'Normal', '',
 'Opens the unit converter, which converts values between oilfield (US) and metric units for the quantities used in the calculators, such as lengths, diameters, volumes, densities, pressures, flow rates and velocities.',
 'img/unit.png', 1, '22', '22');

UPDATE functions SET F_IllustrationText_User = F_IllustrationText;

-- ---------------------------------------------------------------------------------------------
-- func_input (F_IsDropDown 0 and empty list / range / db columns come from the column defaults)
-- ---------------------------------------------------------------------------------------------
INSERT INTO func_input (F_ID, F_Sort_ID, F_Function, F_Description, F_Variable, F_Unit, F_DefaultVal, F_UserVal) VALUES
-- 1 VolCapacity_PipeDispl: OD, W, ID, L. "Pipe OD", "Pipe Weight", "Pipe ID" must stay
-- consecutive in this order for the pipe-ID calculator in MainActivity.
(101, 1, 'Pipe Displacement', 'Pipe OD',     'OD', 'Pipe diameter', '5',     '5'),
(102, 2, 'Pipe Displacement', 'Pipe Weight', 'W',  'Line density',  '19.5',  '19.5'),
(103, 3, 'Pipe Displacement', 'Pipe ID',     'ID', 'Pipe diameter', '4.276', '4.276'),
(104, 4, 'Pipe Displacement', 'Pipe Length', 'L',  'Length',        '10000', '10000'),
-- 2 VolCapacity_AnnCapacity: hole ID, pipe OD, L
(201, 1, 'Annular Capacity', 'Hole ID', 'ID', 'Pipe diameter', '8.5',   '8.5'),
(202, 2, 'Annular Capacity', 'Pipe OD', 'OD', 'Pipe diameter', '5',     '5'),
(203, 3, 'Annular Capacity', 'Length',  'L',  'Length',        '10000', '10000'),
-- 3 VolCapacity_PipeAnnVol: hole ID, pipe OD, W, pipe ID, L
(301, 1, 'Pipe, Annulus and Hole Volume', 'Hole ID',     'ID', 'Pipe diameter', '8.5',   '8.5'),
(302, 2, 'Pipe, Annulus and Hole Volume', 'Pipe OD',     'OD', 'Pipe diameter', '5',     '5'),
(303, 3, 'Pipe, Annulus and Hole Volume', 'Pipe Weight', 'W',  'Line density',  '19.5',  '19.5'),
(304, 4, 'Pipe, Annulus and Hole Volume', 'Pipe ID',     'd',  'Pipe diameter', '4.276', '4.276'),
(305, 5, 'Pipe, Annulus and Hole Volume', 'Length',      'L',  'Length',        '10000', '10000'),
-- 4 Pump_Duplex: linerD, rodD, slength, effwc, pr
(401, 1, 'Duplex Pump Output', 'Liner Diameter', 'linerD', 'Pipe diameter', '6',   '6'),
(402, 2, 'Duplex Pump Output', 'Rod Diameter',   'rodD',   'Pipe diameter', '2.5', '2.5'),
(403, 3, 'Duplex Pump Output', 'Stroke Length',  'slength','Pipe diameter', '16',  '16'),
(404, 4, 'Duplex Pump Output', 'Efficiency',     'effwc',  'Percentage',    '90',  '90'),
(405, 5, 'Duplex Pump Output', 'Pump Rate',      'pr',     'Stroke rate',   '60',  '60'),
-- 5 Pump_Triplex: linerD, slength, effwc, pr
(501, 1, 'Triplex Pump Output', 'Liner Diameter', 'linerD', 'Pipe diameter', '6',   '6'),
(502, 2, 'Triplex Pump Output', 'Stroke Length',  'slength','Pipe diameter', '12',  '12'),
(503, 3, 'Triplex Pump Output', 'Efficiency',     'effwc',  'Percentage',    '95',  '95'),
(504, 4, 'Triplex Pump Output', 'Pump Rate',      'pr',     'Stroke rate',   '100', '100'),
-- 6 Pump_Quadruple: linerD, slength, effwc, pr
(601, 1, 'Quadruplex Pump Output', 'Liner Diameter', 'linerD', 'Pipe diameter', '5',   '5'),
(602, 2, 'Quadruplex Pump Output', 'Stroke Length',  'slength','Pipe diameter', '10',  '10'),
(603, 3, 'Quadruplex Pump Output', 'Efficiency',     'effwc',  'Percentage',    '95',  '95'),
(604, 4, 'Quadruplex Pump Output', 'Pump Rate',      'pr',     'Stroke rate',   '100', '100'),
-- 7 TankCapacity_RectFlatB: w, H, L, D
(701, 1, 'Rectangular Tank Volume', 'Width',                 'w', 'Length', '8',  '8'),
(702, 2, 'Rectangular Tank Volume', 'Height',                'H', 'Length', '6',  '6'),
(703, 3, 'Rectangular Tank Volume', 'Length',                'L', 'Length', '20', '20'),
(704, 4, 'Rectangular Tank Volume', 'Empty Depth From Top',  'D', 'Length', '2',  '2'),
-- 9 BitHydraulics_NozzleArea: ten "size|count" pairs, size in 1/32 in. "|" is an unused row:
-- NozzleAreaActivity shows both fields blank and the routine reads it as "0|0".
(901,  1, 'Nozzle Area', 'Nozzle 1',  'N1',  'Nozzle diameter', '12|3', '12|3'),
(902,  2, 'Nozzle Area', 'Nozzle 2',  'N2',  'Nozzle diameter', '|',    '|'),
(903,  3, 'Nozzle Area', 'Nozzle 3',  'N3',  'Nozzle diameter', '|',    '|'),
(904,  4, 'Nozzle Area', 'Nozzle 4',  'N4',  'Nozzle diameter', '|',    '|'),
(905,  5, 'Nozzle Area', 'Nozzle 5',  'N5',  'Nozzle diameter', '|',    '|'),
(906,  6, 'Nozzle Area', 'Nozzle 6',  'N6',  'Nozzle diameter', '|',    '|'),
(907,  7, 'Nozzle Area', 'Nozzle 7',  'N7',  'Nozzle diameter', '|',    '|'),
(908,  8, 'Nozzle Area', 'Nozzle 8',  'N8',  'Nozzle diameter', '|',    '|'),
(909,  9, 'Nozzle Area', 'Nozzle 9',  'N9',  'Nozzle diameter', '|',    '|'),
(910, 10, 'Nozzle Area', 'Nozzle 10', 'N10', 'Nozzle diameter', '|',    '|'),
-- 10 AnnVelocity: d, dp, fr
(1001, 1, 'Annular Velocity', 'Hole Diameter', 'd',  'Pipe diameter',                 '8.5', '8.5'),
(1002, 2, 'Annular Velocity', 'Pipe OD',       'dp', 'Pipe diameter',                 '5',   '5'),
(1003, 3, 'Annular Velocity', 'Flow Rate',     'fr', 'Liquid flow rate for drilling', '500', '500'),
-- 11 Cacl2: x in [1, 40]
(1101, 1, 'Calcium Chloride Brine', 'CaCl2 by Weight', 'x', 'Percentage', '20', '20'),
-- 12 NCal: x in [1, 26]
(1201, 1, 'Sodium Chloride Brine', 'NaCl by Weight', 'x', 'Percentage', '10', '10'),
-- 16 PV_YP: x in [9, 19]
(1601, 1, 'PV and YP Guidelines', 'Mud Weight', 'x', 'Mud weight', '12', '12'),
-- 17 SolidsWM: mw in [8.3, 20.8], x in [0, 14]
(1701, 1, 'Solids Content', 'Mud Weight',                  'mw', 'Mud weight', '12.5', '12.5'),
(1702, 2, 'Solids Content', 'Low Gravity Solids Fraction', 'x',  'Percentage', '5',    '5'),
-- 18 MudWeightAdjustment: mw1, mw2 in (0, 40]
(1801, 1, 'Mud Weight Adjustment', 'Initial Mud Weight', 'mw1', 'Mud weight', '10', '10'),
(1802, 2, 'Mud Weight Adjustment', 'Desired Mud Weight', 'mw2', 'Mud weight', '12', '12');

-- ---------------------------------------------------------------------------------------------
-- func_output (F_DefaultVal / F_UserVal start empty)
-- ---------------------------------------------------------------------------------------------
INSERT INTO func_output (F_ID, F_Sort_ID, F_Function, F_Description, F_Variable, F_Unit) VALUES
-- 1: y, L*y, x, x*L
(101, 1, 'Pipe Displacement', 'Pipe Capacity',            'y',   'Capacity'),
(102, 2, 'Pipe Displacement', 'Pipe Volume',              'Ly',  'Fluid volume'),
(103, 3, 'Pipe Displacement', 'Pipe Displacement',        'x',   'Capacity'),
(104, 4, 'Pipe Displacement', 'Pipe Displacement Volume', 'xL',  'Fluid volume'),
-- 2: x, 1/x, L*x
(201, 1, 'Annular Capacity', 'Annular Capacity',         'x',   'Capacity'),
(202, 2, 'Annular Capacity', 'Annular Length per Volume', 'rx', 'Length per volume'),
(203, 3, 'Annular Capacity', 'Annular Volume',           'Lx',  'Fluid volume'),
-- 3: x, x*L, y, y*L, s, s*L, hole volume, y*L + s*L
(301, 1, 'Pipe, Annulus and Hole Volume', 'Pipe Displacement',        'x',   'Capacity'),
(302, 2, 'Pipe, Annulus and Hole Volume', 'Pipe Displacement Volume', 'xL',  'Fluid volume'),
(303, 3, 'Pipe, Annulus and Hole Volume', 'Pipe Capacity',            'y',   'Capacity'),
(304, 4, 'Pipe, Annulus and Hole Volume', 'Pipe Volume',              'yL',  'Fluid volume'),
(305, 5, 'Pipe, Annulus and Hole Volume', 'Annular Capacity',         's',   'Capacity'),
(306, 6, 'Pipe, Annulus and Hole Volume', 'Annular Volume',           'sL',  'Fluid volume'),
(307, 7, 'Pipe, Annulus and Hole Volume', 'Hole Volume Without Pipe', 'hL',  'Fluid volume'),
(308, 8, 'Pipe, Annulus and Hole Volume', 'Pipe plus Annular Volume', 'tL',  'Fluid volume'),
-- 4, 5, 6: Fr, Lp
(401, 1, 'Duplex Pump Output', 'Pump Output', 'Fr', 'Pump output'),
(402, 2, 'Duplex Pump Output', 'Flow Rate',   'Lp', 'Liquid flow rate for drilling'),
(501, 1, 'Triplex Pump Output', 'Pump Output', 'Fr', 'Pump output'),
(502, 2, 'Triplex Pump Output', 'Flow Rate',   'Lp', 'Liquid flow rate for drilling'),
(601, 1, 'Quadruplex Pump Output', 'Pump Output', 'Fr', 'Pump output'),
(602, 2, 'Quadruplex Pump Output', 'Flow Rate',   'Lp', 'Liquid flow rate for drilling'),
-- 7: Cc, 12*Cc, Cc*158.99, Vv, Vu
(701, 1, 'Rectangular Tank Volume', 'Capacity per Foot of Height', 'Cc',  'Capacity'),
(702, 2, 'Rectangular Tank Volume', 'Capacity per Inch of Height', 'Ci',  'Capacity per inch'),
(703, 3, 'Rectangular Tank Volume', 'Capacity in Liters',          'Cl',  'Capacity in liters'),
(704, 4, 'Rectangular Tank Volume', 'Total Tank Volume',           'Vv',  'Fluid volume'),
(705, 5, 'Rectangular Tank Volume', 'Fluid Volume in Tank',        'Vu',  'Fluid volume'),
-- 9: total flow area
(901, 1, 'Nozzle Area', 'Total Flow Area', 'TFA', 'Cross section'),
-- 10: Ve
(1001, 1, 'Annular Velocity', 'Annular Velocity', 'Ve', 'Velocity'),
-- 11: table columns 1..7 (MainActivity shows "Cl-" and "Ca2+" in (mg/L))
(1101, 1, 'Calcium Chloride Brine', 'Volume Added by Salt',  'c1', 'Percentage'),
(1102, 2, 'Calcium Chloride Brine', 'Cl-',                   'c2', ''),
(1103, 3, 'Calcium Chloride Brine', 'Ca2+',                  'c3', ''),
(1104, 4, 'Calcium Chloride Brine', 'CaCl2 (lb/bbl)',        'c4', ''),
(1105, 5, 'Calcium Chloride Brine', 'Brine Density',         'c5', 'Mud weight'),
(1106, 6, 'Calcium Chloride Brine', 'Specific Gravity',      'c6', ''),
(1107, 7, 'Calcium Chloride Brine', 'Fresh Water (bbl/bbl)', 'c7', ''),
-- 12: table columns 1..7 (MainActivity shows "Cl-" and "Na+" in (mg/L))
(1201, 1, 'Sodium Chloride Brine', 'Volume Added by Salt',  'c1', 'Percentage'),
(1202, 2, 'Sodium Chloride Brine', 'Cl-',                   'c2', ''),
(1203, 3, 'Sodium Chloride Brine', 'Na+',                   'c3', ''),
(1204, 4, 'Sodium Chloride Brine', 'NaCl (lb/bbl)',         'c4', ''),
(1205, 5, 'Sodium Chloride Brine', 'Brine Density',         'c5', 'Mud weight'),
(1206, 6, 'Sodium Chloride Brine', 'Specific Gravity',      'c6', ''),
(1207, 7, 'Sodium Chloride Brine', 'Fresh Water (bbl/bbl)', 'c7', ''),
-- 16: Fanday, B_chadu, C_chadu, A_chadu
(1601, 1, 'PV and YP Guidelines', 'PV Upper Limit', 'PVmax', 'Viscosity'),
(1602, 2, 'PV and YP Guidelines', 'PV Lower Limit', 'PVmin', 'Viscosity'),
(1603, 3, 'PV and YP Guidelines', 'YP Upper Limit', 'YPmax', 'Yield point'),
(1604, 4, 'PV and YP Guidelines', 'YP Lower Limit', 'YPmin', 'Yield point'),
-- 17: HGSWM*100, Solids*100, 7.490637*mw - 62.397, 3*mw - 15
(1701, 1, 'Solids Content', 'High Gravity Solids',       'HGS',   'Percentage'),
(1702, 2, 'Solids Content', 'Total Solids',              'TS',    'Percentage'),
(1703, 3, 'Solids Content', 'Solids if All Low Gravity', 'LGSmax','Percentage'),
(1704, 4, 'Solids Content', 'PV Upper Guideline',        'PVmax', 'Viscosity'),
-- 18: B (100-lb sacks per 100 bbl; MainActivity shows "(sack)"), VWSx
(1801, 1, 'Mud Weight Adjustment', 'Barite Required',                 'B',    ''),
(1802, 2, 'Mud Weight Adjustment', 'Water to Add per 100 bbl of Mud', 'VWSx', 'Fluid volume');

-- ---------------------------------------------------------------------------------------------
-- setting
-- ---------------------------------------------------------------------------------------------
INSERT INTO setting (id, val) VALUES
('FunctionList', '1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22'),
('LastRate', '0');

-- ---------------------------------------------------------------------------------------------
-- product (made-up examples)
-- ---------------------------------------------------------------------------------------------
INSERT INTO product (id, name, img, description, mainlink, link, linkimg) VALUES
(1, 'Example Mud Logger', 'img/product1.png',
 'An example mud logging unit that records pit volumes, flow and gas readings while drilling.',
 'https://example.com/products/mud-logger', 'https://example.com/products/mud-logger/details', 'img/link.png'),
(2, 'Example Mud Balance', 'img/product2.png',
 'An example pressurized balance for measuring drilling fluid density at the rig site.',
 'https://example.com/products/mud-balance', 'https://example.com/products/mud-balance/details', 'img/link.png'),
(3, 'Example Field Viscometer', 'img/product3.png',
 'An example rotational viscometer for reading plastic viscosity and yield point of drilling fluids.',
 'https://example.com/products/field-viscometer', 'https://example.com/products/field-viscometer/details', 'img/link.png');

COMMIT;
